/*
 * Holds a 16-byte secure key and turns hex ciphertext typed on the keypad back into key values, or
 * re-encrypts those values as hex. Each 32 hex characters form one 16-byte block, decrypted by the
 * local BlockCipher or by CMVP_Wrapper as Global.useModule selects. The first two decrypted bytes,
 * each minus one, pick a TransKeyActivity key table and an index, and DEC_WORD unmixes the entry.
 * The Ex variants first check a hex prefix of HashUtil.getLength() characters against
 * HashUtil.derive over the rest. A key must be set before any decrypt or encrypt call, since that
 * step builds blockCipher.
 */
package com.quarira.transkey;

import com.me.zhanghai.android.patternlock.r;
import com.quarira.transkey.cmvp.CMVP_Wrapper;
import com.quarira.transkey.crypto.BlockCipher;
import com.quarira.transkey.crypto.HashUtil;
import com.quarira.transkey.diagnostics.DebugLog;

import java.io.Serializable;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

public class TransKeyCipher {
	
	public static final String EMPTY = "";
	/**
	 * Label and key live in this holder; the Serializable constructor adopts a passed holder as it
	 * is.
	 */
	CipherKeyHolder keyData;
	
	private static byte [] placeholderKey = {};

	/**
	 * Null until generateSecureKey, setSecureKey or the Serializable constructor runs; the
	 * useModule 0 paths call it without a check.
	 */
	BlockCipher blockCipher;
	
	/**
	 * Shared by every instance; the PBKDF2 methods decode at most 256 bytes here, and a 257th
	 * raises an index exception that they turn into null.
	 */
	static byte [] decryptBuffer = new byte [256];
	static byte [] cachedBuffer = null;
	
	/**
	 * Builds no blockCipher, so generateSecureKey or setSecureKey must follow; clearing
	 * cachedBuffer affects all instances, as the field is static.
	 */
	public TransKeyCipher() {
		keyData = new CipherKeyHolder();
		keyData.label = EMPTY ;
		
		if(cachedBuffer !=  null)
			cachedBuffer = null;
	}
	
	/**
	 * Fills a new 16-byte key from the source chosen by Global.useModule and then rebuilds
	 * blockCipher from it, dropping any earlier key.
	 */
	public void generateSecureKey() {
		keyData.secureKey = new byte[16];
		
		if (Global.useModule == 0) {
            try {
            	// The key bytes come from generateSeed(16); if the named algorithm is missing, the
            	// platform default SecureRandom fills the key instead.
            	SecureRandom ran = SecureRandom.getInstance(DisplayInfo.getString(""));
            	byte [] randomBytes = new byte [16];
            	ran.nextBytes(randomBytes);
            	byte [] seed = ran.generateSeed(16);
            	System.arraycopy(seed, 0, keyData.secureKey, 0, keyData.secureKey.length);
            	
            } catch (NoSuchAlgorithmException e) {
            	new SecureRandom().nextBytes(keyData.secureKey);
            }

        } else if (Global.useModule == 1) {
        	try {
        		// Only the first 16 module bytes are copied; a NullPointerException, such as from
        		// a null key, falls back to 16 calls of getRandomIntData(256), each cast to a
        		// byte.
        		byte[] moduleKey = CMVP_Wrapper.getInstance().GenerateSecureKey();
            	System.arraycopy(moduleKey, 0, keyData.secureKey, 0, keyData.secureKey.length);
        	} catch(NullPointerException e) {
        		for(int i = 0 ; i < keyData.secureKey.length ; i++)
            		keyData.secureKey[i] = (byte) CMVP_Wrapper.getInstance().getRandomIntData(256);
        	}
        }


		
		// Runs for every useModule value, so blockCipher matches the key just generated.
		blockCipher = new BlockCipher();
		blockCipher.setKey(keyData.secureKey);
		
	}
	
	/**
	 * Like the no-argument constructor, builds no blockCipher; unlike it, leaves cachedBuffer
	 * untouched.
	 */
	public TransKeyCipher(String label) {
		keyData = new CipherKeyHolder();
		keyData.label = label;
	}


	/**
	 * Swaps the two bytes of a 16-bit word and passes each through shuffleByte twice: 0x0001
	 * becomes 0x0800, since shuffleByte maps 0x01 to 0x40 and 0x40 to 0x08.
	 */
	static int encodeWord(int Word)
	{
		return ((shuffleByte(shuffleByte(Word)) << 8) | (shuffleByte(shuffleByte(Word>>8))) ) &0xffff;
	}
	
	/**
	 * Fixed bit permutation of the low byte: output bits 0 to 7 take input bits 7, 4, 5, 6, 2, 3,
	 * 0, 1 in that order.
	 */
	static int shuffleByte(int b)
	{
		return ( (((b&3) << 6) | (b &0xc) << 2 | (b&0x30) >> 3 |  (b&0x40)>>3) |  ((b&0x80) >> 7 )) & 0xff;
	}
	
	/**
	 * Inverse of encodeWord: each byte goes through unshuffleByte twice and the bytes swap back.
	 */
	static int decodeWord(int Word)
	{
		return ((unshuffleByte(unshuffleByte(Word)) << 8) | (unshuffleByte(unshuffleByte(Word>>8))) ) &0xffff;
	}
	
	// Reverses the order of the four nibbles of a word.
	static int permuteWord(int Word)
	{
		// Self-inverse, e.g. 0x1234 becomes 0x4321 and back, which lets DEC_WORD reuse it.
		return ( ((Word&0xf000)>>12) | ((Word&0xf0)<<4) | ((Word&0xf)<<12) | ((Word&0xf00)>>4)   )&0xffff;
	}
	
	/**
	 * Output bits 0 to 7 take input bits 6, 7, 4, 5, 1, 2, 3, 0, which undoes shuffleByte bit for
	 * bit.
	 */
	static int unshuffleByte(int b)
	{
		return ( ((b&1)<<7) |  (((b&0xc0)>>6)|((b &0x30) >> 2) | (b&0x6)<<3 | (b&8)<<3 ) )& 0xff;
	}
	
	/**
	 * Traced: mixWord(0x0001) is permuteWord(0x0800), which is 0x0080.
	 */
	static int mixWord(int Word)
	{
		return	permuteWord(encodeWord(Word)) & 0xffff;
	}
	
	/**
	 * Always two lowercase digits; the unsigned shift and mask handle negative bytes, so
	 * (byte)0xA1 gives a1.
	 */
	private static String byteToHex(byte b)
	{
		char hexDigit[] = {
				'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
		};
		char [] array = { hexDigit[(b >>> 4) & 0x0f], hexDigit[b & 0x0f]};
		return new String(array);
	}
	
	/**
	 * An empty array yields EMPTY.
	 */
	private static String bytesToHex(byte [] b)
	{
		String st = EMPTY;
		for (int i = 0; i < b.length ;i++)
		{
			st+=byteToHex(b[i]); 
		}
		return st;
	}
	
	// Inverse of mixWord.
	public static int DEC_WORD(int a)
	{
		// Traced: 0x0080 permutes to 0x0800, and decodeWord unshuffles 0x08 to 0x40 and then 0x01,
		// giving 0x0001. The byte decoders keep only the low byte; getDecryptCipherDataOld keeps
		// all 16 bits as a char.
		return (decodeWord(permuteWord(a))& 0xffff );
	}
	
	/**
	 * With useModule 0, blockCipher fills the 16-byte result; with 1, the module's array replaces
	 * it; any other value returns the zeroed array.
	 */
	public byte [] decryptData(byte[] src, int length)
	{
		byte [] dst = new byte[16];
		if(Global.useModule == 0)
			blockCipher.Decryption(placeholderKey, src, length, dst);
		else if(Global.useModule == 1)
			dst = CMVP_Wrapper.getInstance().decryptData(src, length, keyData.secureKey);
			
		return dst;

	}

	/**
	 * Mirrors decryptData in the encryption direction of the same backend.
	 */
	public byte[] encryptData(byte[] src, int length) throws NullPointerException
	{
		byte [] dst = new byte[16];
		
		if(Global.useModule == 0)
			blockCipher.Encryption(placeholderKey, src, length, dst);
		else if(Global.useModule == 1)
			dst = CMVP_Wrapper.getInstance().encryptData(src, length, keyData.secureKey);
		
		return dst;
	}
	
	/**
	 * keyData keeps the caller's array itself, so the caller's later changes show through
	 * getSecureKey; a fresh blockCipher is built from it.
	 */
	public void setSecureKey(byte[] secureKey) {
		keyData.secureKey = secureKey;
		DebugLog.debug(r.I_7(""), DisplayInfo.getString("")+secureKey);
		
		if(secureKey!=null) {
			DebugLog.debug(r.I_7(""), DisplayInfo.getString(""));
		}
		
		blockCipher = new BlockCipher();
		blockCipher.setKey(keyData.secureKey);
	}

	/**
	 * Returns the held array itself; the PBKDF2 methods pass it back to setKey before encrypting.
	 */
	public byte[] getSecureKey() {
		return keyData.secureKey;
	}
	
	/**
	 * Only a CipherKeyHolder is accepted; anything else, null included, throws before keyData is
	 * set.
	 */
	public TransKeyCipher(Serializable data) throws Exception {
		if (!(data instanceof CipherKeyHolder)) {
			throw new Exception(r.I_7(""));
		}
		keyData = (CipherKeyHolder) data;
		
		blockCipher = new BlockCipher();
		blockCipher.setKey(keyData.secureKey);
	}
	
	/**
	 * Needs at least 72 characters and a length mod 32 equal to HashUtil.getLength() mod 32, so
	 * after a prefix of length L the rest is whole 32-character blocks. The prefix is checked,
	 * then the rest goes to getDecryptCipherData.
	 */
	public boolean getDecryptCipherDataExWithPadding(String message, byte[] plainText) {
		
		if(message==null || message.length()< 72 || (message.length()%32) != ((HashUtil.getLength())%32))
		{
			return false;
		}
		
		String hashKey = message.substring(0,HashUtil.getLength());
		
		String cipherData = message.substring(HashUtil.getLength());
		
		// The tag is derived from the lowercased ciphertext and compared ignoring case, so either
		// case of input verifies.
		byte [] signatureKey = HashUtil.derive(cipherData.toLowerCase(),keyData.secureKey,16);
		String signKeyStr = asHexString(signatureKey);
		
		if (!signKeyStr.equalsIgnoreCase(hashKey)) {
			return false;
		}
		return getDecryptCipherData(cipherData,plainText);
		
	}
	
	/**
	 * Writes one byte per block into plainText from index 0. An overrun, a bad index or a decrypt
	 * exception returns false, possibly after some bytes were written.
	 */
	public boolean getDecryptCipherData(String message, byte[] plainText) {
		if(message==null || message.length()<32 || (message.length()%32) != 0)
		{
			return false;
		}
		
		byte[] srcData = toByteArray(message);
		
		byte[] tmp = new byte[16];
		int len = 0;
		int posDstData = 0;
		// Example: 96 characters give 3 blocks at byte offsets 0, 16 and 32 of srcData.
		int cipherTextRepeat = message.length()/32;
		
		for( int i = 0;i<cipherTextRepeat;i++)
		{
			len = 16;

			int ix = i*16;
			
			try{
				System.arraycopy(srcData, ix, tmp, 0, len);
				byte [] dstData = new byte[16];
				// For a useModule other than 0 or 1, dstData stays zeroed, which reads as the end
				// marker and returns true.
				if(Global.useModule == 0) {
					blockCipher.Decryption(placeholderKey, tmp, len, dstData);
				} else if(Global.useModule == 1) {
					dstData = CMVP_Wrapper.getInstance().decryptData(tmp, len, keyData.secureKey);
				}
				int ma = dstData[0] - 1;
				int mb = dstData[1] - 1; // 키 배열 위치 데이타
				
				// Leading bytes both 0 end decoding with true; later blocks are not read.
				if(ma==-1&&mb==-1) {
					return true;
				}
				
				// Leading bytes both 0xFF (-1, minus one) mark a block to skip: it is wiped and
				// adds no output byte.
				if(ma==-2&&mb==-2) {
					dstData[0] = 0;
					dstData[1] = 0;
					
					Arrays.fill(dstData, (byte)0);
					Arrays.fill(tmp, (byte)0);
						
					continue;
				}

				int kb = 0;
				
				// Values 4 to 10 pick a table; any other ma leaves kb at 0, and DEC_WORD(0) stores
				// 0. An mb outside the table throws and returns false.
				switch (ma) {
				case 4: kb = TransKeyActivity.keyTable4[mb]; break;
				case 5: kb = TransKeyActivity.keyTable5[mb]; break;
				case 6: kb = TransKeyActivity.keyTable6[mb]; break;
				case 7: kb = TransKeyActivity.keyTable7[mb]; break;
				case 8: kb = TransKeyActivity.keyTable8[mb]; break;
				case 9: kb = TransKeyActivity.keyTable9[mb]; break;
				case 10: kb = TransKeyActivity.keyTable10[mb]; break;
				}

				plainText[posDstData++] = (byte)(DEC_WORD(kb));
				
				// Both the decrypted block and the ciphertext copy are wiped, leaving no decoded
				// value behind.
				dstData[0] = 0x00;
				dstData[1] = 0x00;
				
				Arrays.fill(dstData, (byte)0);
				Arrays.fill(tmp, (byte)0);
				
			}catch(Exception e)
			{
				if(Global.debug) {
					e.printStackTrace();
				}
				return false;
			}

		}
		
		return true;
	}
	
	/**
	 * Verifies the prefix as getDecryptCipherDataExWithPadding does, decodes blocks into
	 * decryptBuffer until the end marker, then encrypts those bytes again and returns lowercase
	 * hex; any failure returns null.
	 */
	public String getPBKDF2DataEncryptCipherDataExWithPadding(String message) {
		if(message==null || message.length()<72 || (message.length()%32) != ((HashUtil.getLength()) % 32)) {
			return null;
		}
		
		String hashKey = message.substring(0, HashUtil.getLength());
		
		String cipherData = message.substring(HashUtil.getLength());
		
		byte [] signatureKey = HashUtil.derive(cipherData.toLowerCase(), keyData.secureKey, 16);
		String signKeyStr = asHexString(signatureKey);
		
		if(!signKeyStr.equalsIgnoreCase(hashKey)) {
			return null;
		}
		
		Arrays.fill(decryptBuffer, (byte)0);
		
		byte[] srcData = toByteArray(cipherData);
		
		byte[] tmp = new byte[16];
		int len = 0;
		int posDstData = 0;
		int cipherTextRepeat = cipherData.length()/32;
		
		for (int i = 0; i < cipherTextRepeat; i++) {
			len = 16;

			int ix = i * 16;

			try {
				System.arraycopy(srcData, ix, tmp, 0, len);
				byte [] dstData = new byte[16];
				
				if(Global.useModule == 0) {
					blockCipher.Decryption(placeholderKey, tmp, len, dstData);
				} else if(Global.useModule == 1) {
					dstData = CMVP_Wrapper.getInstance().decryptData(tmp, len, keyData.secureKey);
				}
				
				int ma = dstData[0] - 1;
				int mb = dstData[1] - 1; // 키 배열 위치 데이타

				// End marker: stop decoding, the rest is padding
				if(ma==-1&&mb==-1) {
					break;
				}

				int kb = 0;

				// No case 10 or skip marker here, so ma of 10 or -2 stores 0.
				switch (ma) {
				case 4: kb = TransKeyActivity.keyTable4[mb]; break;
				case 5: kb = TransKeyActivity.keyTable5[mb]; break;
				case 6: kb = TransKeyActivity.keyTable6[mb]; break;
				case 7: kb = TransKeyActivity.keyTable7[mb]; break;
				case 8: kb = TransKeyActivity.keyTable8[mb]; break;
				case 9: kb = TransKeyActivity.keyTable9[mb]; break;
				}

				decryptBuffer[posDstData++] = (byte) (DEC_WORD(kb));
				
				dstData[0] = 0x00;
				dstData[1] = 0x00;

			} catch (Exception e) {
				return null;
			}
		}
		
		// Rounds the decoded byte count up to whole blocks: 5 gives 16, 16 stays 16, 17 gives 32,
		// and 0 gives an empty result.
		byte [] dst = new byte[(posDstData%16 != 0) ? (posDstData/16*16+16) : posDstData];
		blockCipher.setKey(getSecureKey());
		byte [] dst_copy = new byte[0+dst.length];
		System.arraycopy(decryptBuffer, 0, dst_copy, 0, dst_copy.length);
		// Reads dst.length bytes of decryptBuffer, whose zeroed tail fills out the last block.
		blockCipher.EncryptionBlocks(placeholderKey, decryptBuffer, dst.length, dst);
		
		Arrays.fill(dst_copy, (byte)0);
		// Wiped, so the shared buffer holds no decoded values between calls.
		Arrays.fill(decryptBuffer, (byte)0);
		
		String ret = bytesToHex(dst);
		
		return ret;
	}
	
	/**
	 * Same as the WithPadding variant, but the end marker returns null and the output size follows
	 * the block count.
	 */
	public String getPBKDF2DataEncryptCipherDataEx(String message) {
		if(message==null || message.length()<72 || (message.length()%32) != ((HashUtil.getLength()) % 32)) {
			return null;
		}
		
		String hashKey = message.substring(0, HashUtil.getLength());
		
		String cipherData = message.substring(HashUtil.getLength());
		
		byte [] signatureKey = HashUtil.derive(cipherData.toLowerCase(), keyData.secureKey, 16);
		String signKeyStr = asHexString(signatureKey);
		
		if(!signKeyStr.equalsIgnoreCase(hashKey)) {
			return null;
		}
		
		Arrays.fill(decryptBuffer, (byte)0);
		
		byte[] srcData = toByteArray(cipherData);
		
		byte[] tmp = new byte[16];
		int len = 0;
		int posDstData = 0;
		int cipherTextRepeat = cipherData.length()/32;
		
		for (int i = 0; i < cipherTextRepeat; i++) {
			len = 16;

			int ix = i * 16;

			try {
				System.arraycopy(srcData, ix, tmp, 0, len);
				byte [] dstData = new byte[16];
				
				if(Global.useModule == 0) {
					blockCipher.Decryption(placeholderKey, tmp, len, dstData);
				} else if(Global.useModule == 1) {
					dstData = CMVP_Wrapper.getInstance().decryptData(tmp, len, keyData.secureKey);
				}
				
				int ma = dstData[0] - 1;
				int mb = dstData[1] - 1; // 키 배열 위치 데이타

				if(ma==-1&&mb==-1) {
					return null;
				}

				int kb = 0;

				switch (ma) {
				case 4: kb = TransKeyActivity.keyTable4[mb]; break;
				case 5: kb = TransKeyActivity.keyTable5[mb]; break;
				case 6: kb = TransKeyActivity.keyTable6[mb]; break;
				case 7: kb = TransKeyActivity.keyTable7[mb]; break;
				case 8: kb = TransKeyActivity.keyTable8[mb]; break;
				case 9: kb = TransKeyActivity.keyTable9[mb]; break;
				}

				decryptBuffer[posDstData++] = (byte) (DEC_WORD(kb));
				
				dstData[0] = 0x00;
				dstData[1] = 0x00;

			} catch (Exception e) {
				return null;
			}
		}
		
		// Sized from the number of blocks rounded up to a multiple of 16: 3 blocks give 16 bytes
		// and 20 give 32, whatever was decoded.
		byte [] dst = new byte[(cipherTextRepeat%16 != 0) ? (cipherTextRepeat/16*16+16) : cipherTextRepeat];
		blockCipher.setKey(getSecureKey());
		byte [] dst_copy = new byte[0+dst.length];
		System.arraycopy(decryptBuffer, 0, dst_copy, 0, dst_copy.length);
		blockCipher.EncryptionBlocks(placeholderKey, decryptBuffer, dst.length, dst);
		
		Arrays.fill(dst_copy, (byte)0);
		Arrays.fill(decryptBuffer, (byte)0);
		Arrays.fill(decryptBuffer, (byte)0);
		
		String ret = bytesToHex(dst);
		
		return ret;
	}
	
	/**
	 * Takes no hash prefix and needs a non-empty multiple of 32 characters; otherwise follows
	 * getPBKDF2DataEncryptCipherDataEx, null on the end marker included.
	 */
	public String getPBKDF2DataEncryptCipherData(String message) {
		if(message==null || message.length()<32 || (message.length()%32) != 0){
			return null;
		}
		
		Arrays.fill(decryptBuffer, (byte)0);
		
		byte[] srcData = toByteArray(message);
		
		byte[] tmp = new byte[16];
		int len = 0;
		int posDstData = 0;
		int cipherTextRepeat = message.length()/32;
		
		for (int i = 0; i < cipherTextRepeat; i++) {
			len = 16;

			int ix = i * 16;

			try {
				System.arraycopy(srcData, ix, tmp, 0, len);
				byte [] dstData = new byte[16];
				
				if(Global.useModule == 0) {
					blockCipher.Decryption(placeholderKey, tmp, len, dstData);
				} else if(Global.useModule == 1) {
					dstData = CMVP_Wrapper.getInstance().decryptData(tmp, len, keyData.secureKey);
				}
				
				int ma = dstData[0] - 1;
				int mb = dstData[1] - 1; // 키 배열 위치 데이타

				if(ma==-1&&mb==-1) {
					return null;
				}

				int kb = 0;

				switch (ma) {
				case 4: kb = TransKeyActivity.keyTable4[mb]; break;
				case 5: kb = TransKeyActivity.keyTable5[mb]; break;
				case 6: kb = TransKeyActivity.keyTable6[mb]; break;
				case 7: kb = TransKeyActivity.keyTable7[mb]; break;
				case 8: kb = TransKeyActivity.keyTable8[mb]; break;
				case 9: kb = TransKeyActivity.keyTable9[mb]; break;
				}

				decryptBuffer[posDstData++] = (byte) (DEC_WORD(kb));
				
				dstData[0] = 0x00;
				dstData[1] = 0x00;

			} catch (Exception e) {
				return null;
			}
		}
		
		// Example: 2 blocks give a 16-byte output.
		byte [] dst = new byte[(cipherTextRepeat%16 != 0) ? (cipherTextRepeat/16*16+16) : cipherTextRepeat];
		blockCipher.setKey(getSecureKey());
		byte [] dst_copy = new byte[0+dst.length];
		System.arraycopy(decryptBuffer, 0, dst_copy, 0, dst_copy.length);
		blockCipher.EncryptionBlocks(placeholderKey, decryptBuffer, dst.length, dst);
		
		Arrays.fill(dst_copy, (byte)0);
		Arrays.fill(decryptBuffer, (byte)0);
		
		String ret = bytesToHex(dst);
		
		return ret;
	}
	
	/**
	 * One char per block, all 16 bits kept; no end or skip marker. Bad length or any exception
	 * returns EMPTY.
	 */
	public String getDecryptCipherDataOld(String message) {
		
		if(message==null || message.length()<32 || (message.length()%32) != 0)
		{
			return EMPTY;
		}
		
		byte[] srcData = toByteArray(message);
		
		byte[] tmp = new byte[16];
		int len = 0;
		String plainText = EMPTY;
		int cipherTextRepeat = message.length()/32;
		
		for( int i = 0;i<cipherTextRepeat;i++) {
			len = 16;

			int ix = i*16;
			
			try{
				System.arraycopy(srcData, ix, tmp, 0, len);
				byte [] dstData = new byte[16];
				if(Global.useModule == 0)
					blockCipher.Decryption(placeholderKey, tmp, len, dstData);
				else if(Global.useModule == 1)
					dstData = CMVP_Wrapper.getInstance().decryptData(tmp, len, keyData.secureKey);
				
				int ma = dstData[0] - 1;
				int mb = dstData[1] - 1; // 키 배열 위치 데이타


				int kb = 0;
				
				switch (ma) {
				case 4: kb = TransKeyActivity.keyTable4[mb]; break;
				case 5: kb = TransKeyActivity.keyTable5[mb]; break;
				case 6: kb = TransKeyActivity.keyTable6[mb]; break;
				case 7: kb = TransKeyActivity.keyTable7[mb]; break;
				case 8: kb = TransKeyActivity.keyTable8[mb]; break;
				case 9: kb = TransKeyActivity.keyTable9[mb]; break;
				}

				char ch = (char)DEC_WORD(kb);
				plainText+=ch;
			}catch(Exception e)
			{
				return EMPTY;
			}

		}
		return plainText;
	}
	
	/**
	 * Same as getDecryptCipherDataExWithPadding, but each rejection is also logged.
	 */
	public boolean getDecryptCipherDataEx(String message, byte [] plainText) {
		
		
		if(message==null || message.length()<72 || (message.length()%32) != ((HashUtil.getLength())%32))
		{
			DebugLog.debug(DisplayInfo.getString(""),r.I_7(""));
			return false;
		}
		
		String hashKey = message.substring(0,HashUtil.getLength());
		
		String cipherData = message.substring(HashUtil.getLength());
		
		byte [] signatureKey = HashUtil.derive(cipherData.toLowerCase(),keyData.secureKey,16);
		String signKeyStr = asHexString(signatureKey);
		
		
		if(!signKeyStr.equalsIgnoreCase(hashKey))
		{
			DebugLog.debug(DisplayInfo.getString(""),r.I_7(""));
			return false;
		}
		
		
		return getDecryptCipherData(cipherData, plainText);
	}
	
	/**
	 * Needs an even length, since an odd one makes charAt(i+1) throw. a1 gives (byte)0xA1; a
	 * non-hex character makes Character.digit return -1, folded in without error.
	 */
	public static byte[] toByteArray(String str) {
		byte[] btstr = new byte[str.length()/2];
		for (int i=0;i<str.length();i+=2)
		{
			btstr[i/2] =  (byte) ((Character.digit(str.charAt(i),16) << 4)+(Character.digit(str.charAt(i+1),16)));
		}
		return btstr;
	}
	
	/**
	 * Two base-16 characters per byte from Long.toString, with the r.I_7 result inserted before
	 * any byte below 0x10; hash prefixes are compared against this form.
	 */
	public static String asHexString(byte buf[])
	{
		StringBuffer strbuf = new StringBuffer(buf.length * 2);
		for (int i = 0; i < buf.length; i++)
		{
			if (((int) buf[i] & 0xff) < 0x10) {
				strbuf.append(r.I_7(""));
			}
			strbuf.append(Long.toString((int) buf[i] & 0xff, 16));
		}
		return strbuf.toString();
	}
	
	/**
	 * Expects 8 header characters, 56 key characters, then ciphertext; the header's 4 bytes, as a
	 * platform-charset string, must match ignoring case. A 32-character message passes the length
	 * check but throws in substring(8, 64).
	 */
	public static String decryptSecureData(String message) {
		
		if(message==null || message.length()<32 || (message.length()%32) != 0)
			return EMPTY;
		
		String pkd = message.substring(0, 8);
		
		byte [] pkdd = toByteArray(pkd);
		String pkddd = new String(pkdd);
		if(!pkddd.equalsIgnoreCase(DisplayInfo.getString(""))){
			System.out.println(r.I_7(""));
			return EMPTY;
		}
		
		String secureKey = message.substring(8, 64);
		String cipherData = message.substring(64);
		
		// 56 hex characters give a 28-byte key for a temporary cipher; a 64-character message
		// leaves no ciphertext and yields EMPTY.
		byte [] key_byte = toByteArray(secureKey);
		
		TransKeyCipher tmpCipher = new TransKeyCipher(EMPTY);
		
		tmpCipher.setSecureKey(key_byte);
		
		return tmpCipher.getDecryptCipherDataOld(cipherData);
		
	}
}
