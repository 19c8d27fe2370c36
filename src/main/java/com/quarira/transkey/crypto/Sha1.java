package com.quarira.transkey.crypto;

/**
 * A pure Java implementation of the SHA-1 cryptographic hash function. It can also be run
 * on a non-android java platform through its main method.
 */

public class Sha1
{
    private final int initial[] = {0x67452301, 0xefcdab89, 0x98badcfe, 0x10325476, 0xc3d2e1f0};
    private int h[] = new int[5];
    private int w[] = new int[80];

    // Majority function used in rounds 40-59 of SHA-1.
    private synchronized int majority(int x, int y, int z) {
        return ((x & z) | (x & y) | (y & z));
    }

    private void writeBigEndianInt(int i, byte[] b, int index) {
        b[index] = (byte)(i >>> 24);
        b[index+1] = (byte)(i >>> 16);
        b[index+2] = (byte)(i >>> 8);
        b[index+3] = (byte)(i);
    }

    private void processBlock() {
        // Expand the 16 message words into the 80-word schedule.
        for (int i=16;i<=79;i++) {
            w[i] = rol((w[i-3] ^ w[i-8] ^ w[i-14] ^ w[i-16]),1);
        }

        int[] abcde = new int[5];
        for (int i=0;i<abcde.length;i++) {
            abcde[i] = h[i];
        }

        for (int i=0;i<=19;i++) {
            int t = rol(abcde[0],5) + choose(abcde[1],abcde[2],abcde[3]) + abcde[4] + w[i] + 0x5a827999;
            abcde[4] = abcde[3];
            abcde[3] = abcde[2];
            abcde[2] = rol(abcde[1],30);
            abcde[1] = abcde[0];
            abcde[0] = t;
        }
        for (int i=20;i<=39;i++) {
            int t = rol(abcde[0],5) + parity(abcde[1],abcde[2],abcde[3]) + abcde[4] + w[i] + 0x6ed9eba1;
            abcde[4] = abcde[3];
            abcde[3] = abcde[2];
            abcde[2] = rol(abcde[1],30);
            abcde[1] = abcde[0];
            abcde[0] = t;
        }
        for (int i=40;i<=59;i++) {
            int t = rol(abcde[0],5) + majority(abcde[1],abcde[2],abcde[3]) + abcde[4] + w[i] + 0x8f1bbcdc;
            abcde[4] = abcde[3];
            abcde[3] = abcde[2];
            abcde[2] = rol(abcde[1],30);
            abcde[1] = abcde[0];
            abcde[0] = t;
        }
        for (int i=60;i<=79;i++) {
            int t = rol(abcde[0],5) + parity(abcde[1],abcde[2],abcde[3]) + abcde[4] + w[i] + 0xca62c1d6;
            abcde[4] = abcde[3];
            abcde[3] = abcde[2];
            abcde[2] = rol(abcde[1],30);
            abcde[1] = abcde[0];
            abcde[0] = t;
        }

        for (int i=0;i<abcde.length;i++) {
            h[i] += abcde[i];
        }
        // This step clears the value of w for the next time it is used.
        for (int i=0;i<w.length;i++) {
            w[i] = 0;
        }
    }

    // Process the message
    private int processMessage(byte[] message) {
        // Initial values
        System.arraycopy(initial,0,this.h,0,initial.length);

        byte[] schedule = padMessage(message);
        int loops = schedule.length / 64;

        for (int i=0;i<loops;i++) {
            for (int j=0;j<16;j++) {
                w[j] = readBigEndianInt(schedule, 64*i + j*4 );
            }
            processBlock();
        }
        return 20;
    }


    private byte[] padMessage(byte[] message) {
        // First find the length of the message after padding would occur.
        // This will be the correct length for the message, and we just need to copy it all to the new array.
        int length = message.length;
        int x = length % 64;
        int k = 0;
        int l = 0;
        if (x < 56) {
            // Pad up to 448
            k = 55 - x; // k+1+x == 56
            l = length - x + 64;
        }
        else if (x == 56) {
            // Pad an extra full block
            k = 63;
            l = length + 64 + 8;
        }
        else {
            // Pad up to 448, plus an additional 512
            k = 63 - x + 56; // k+1+x == 56+64
            l = length + 64 - x + 64;
        }

        byte[] answer = new byte[l];
        System.arraycopy(message, 0, answer, 0, length); //  Copy the message
        int index = length;
        answer[index++] = (byte)128; // Add the beginning padding
        for (int i=0;i<k;i++) {
            // Add the zero padding
            answer[index++] = (byte)0;
        }
        long bit_length = 8L*length;
        byte byte1 = (byte)(bit_length & 255);
        byte byte2 = (byte)((bit_length >> 8) & 255);
        byte byte3 = (byte)((bit_length >> 16) & 255);
        byte byte4 = (byte)((bit_length >> 24) & 255);
        byte byte5 = (byte)((bit_length >> 32) & 255);
        byte byte6 = (byte)((bit_length >> 40) & 255);
        byte byte7 = (byte)((bit_length >> 48) & 255);
        byte byte8 = (byte)((bit_length >> 56) & 255);
        answer[index++] = byte8;
        answer[index++] = byte7;
        answer[index++] = byte6;
        answer[index++] = byte5;
        answer[index++] = byte4;
        answer[index++] = byte3;
        answer[index++] = byte2;
        answer[index++] = byte1;
        // The 64-bit message length in bits is written big-endian.

        return answer;
    }

    // Choice function used in rounds 0-19 of SHA-1.
    private synchronized int choose(int x, int y, int z) {
        return(((~x) & z) | (y & x));
    }

    // Parity function used in rounds 20-39 and 60-79 of SHA-1.
    private synchronized int parity(int x, int y, int z) {
        return(x ^ y ^ z);
    }

    // Left rotation of a 32-bit word.
    private synchronized int rol(int x, int bits) {
        return((x << bits) | (x >>> (32-bits)));
    }

    private int readBigEndianInt(byte[] b, int index) {
        return(((b[index]&255) << 24) | ((b[index+1]&255) << 16) | ((b[index+2]&255) << 8) | (b[index+3]&255));
    }

    private static String toHex(byte b) {
        char[] data = { '0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f' };
        char[] out = { data[(b >>> 4) & 0x0F], data[b & 0x0F] };
        return(new String(out));
    }

    public static void main(String[] args) {

        String s = Hmac.unscramble("");
        System.out.println(s);
        Sha1 p = new Sha1();
        String hs = p.calculate_sha1_Hex(s.getBytes());
        System.out.println(hs);
    }

    private static String toHexString(byte[] b) {
        String answer = "";
        for (int i=0;i<b.length;i++) {
            answer  = answer + toHex(b[i]);
        }
        return(answer);
    }

    // Returns the digest as a lowercase hex string.
    public String calculate_sha1_Hex(byte[] message) {
        return(toHexString(calculate_sha1(message)));
    }

    public byte[] calculate_sha1(byte[] message) {
        processMessage(message);
        byte[] answer = new byte[20];
        for (int i=0;i<h.length;i++) {
            writeBigEndianInt(h[i],answer,4*i);
        }
        return(answer);
    }
}
