package com.quarira.transkey.crypto;

/**
 * Hmac class - implements the hash-based message authentication code algorithm for the given input string.
 * It uses the sha1 hash algorithm to generate the hmac value.
 */
public class Hmac {

    private static byte[] concat(byte b1[], byte b2[])
	{
		int length = b1.length + b2.length;
		byte answer[] = new byte[length];
        for (int i=0;i<b1.length;i++) {
                answer[i] = b1[i];
        }
        for (int i=0;i<b2.length;i++) {
                answer[b1.length+i] = b2[i];
        }
        return(answer);
	}
	
	public static byte[] hmacSha1(String value, byte[] key, int keyLen) {

		byte[] i_key_pad = new byte[64];
		byte[] o_key_pad = new byte[64];
		byte[] k_ipad = new byte[64];
		Sha1 p = new Sha1();
        if (keyLen>64) {
              	byte[] newKey = p.calculate_sha1(key);
   				for (int i=0;i<newKey.length;i++) {
                        k_ipad[i] = newKey[i];
                }
                for (int i=newKey.length;i<64;i++) {
                        k_ipad[i] = 0;
                }
        }
        else {
        	for (int i=0;i<keyLen;i++) {
                		k_ipad[i] = key[i];
                }
                for (int i=keyLen;i<64;i++) {
                        k_ipad[i] = 0;
                }
        }

		for (int x=0;x<64;x++)
        {
                i_key_pad[x] = (byte)(k_ipad[x]^0x36);
                o_key_pad[x] = (byte)(k_ipad[x]^0x5c);
        }		
		byte[] firstPass = p.calculate_sha1(concat(i_key_pad,value.getBytes()));
        return(p.calculate_sha1(concat(o_key_pad,firstPass)));

	}

    /*
     * Reverses a simple XOR scrambling: characters are XORed alternately with 0x52 and 0x60,
     * starting from the last one.
     */
    public static String unscramble(String encryptedKey) {
        int size = encryptedKey.length();
        char[] output = new char[size];
        int x;
        int i = size-1;
        while (i>=0) {
            x = encryptedKey.charAt(i);
            output[i--] = (char)(x ^ 0x52);
            if (i<0) {
                break;
            }
            x = encryptedKey.charAt(i);
            output[i--] = (char)(x ^ 0x60);
        }
        String s = new String(output);
        return(s);
    }
    

	
}
