/*
 * Decodes standard Base64 text into bytes, returning null instead of throwing on malformed input.
 * decode strips surrounding quotes and whitespace, decodes every full quartet in a loop, then
 * handles the last quartet separately because only it may carry '=' padding. DECODE_TABLE, filled
 * in the static block, maps ASCII characters to 6-bit values and marks everything else, including
 * '=', with -1.
 */
package app.session.util;

public final class Base64 {
    public static final char[] ENCODE_TABLE = new char[64];
    public static final byte[] DECODE_TABLE = new byte[128];


    /**
     *        base64解码
     */
    public static byte[] decode(final String encodedText) {
        if (encodedText == null) {
            return null;
        }

        // 解析去除“ ”
        String encode = encodedText;
        // When the text starts with a double quote, both the first and the last characters are
        // dropped.
        if (encodedText.startsWith("\"") && encodedText.length() > 1) {
            encode = encodedText.substring(1, encodedText.length());
            encode = encode.substring(0, encode.length() - 1);
        }

        char[] chars = encode.toCharArray();
        // Whitespace is compacted out in place, and only the first len characters of chars are
        // read afterwards.
        int len = stripWhitespace(chars);

        if (len % 4 != 0) {
            // Returning null instead of throwing an exception, just to be safe
            return null;
        }

        int dataLen = len / 4;

        // Empty or all-whitespace input yields an empty array.
        if (dataLen == 0) {
            return new byte[0];
        }

        // Sized for the unpadded case; the padded endings below copy into a shorter array.
        byte[] result = new byte[dataLen * 3];
        int finalLen = 0;
        int inputIndex = 0;
        byte b1;
        byte b2;
        byte b3;
        byte b4;
        char c;
        // Each quartet except the last packs four 6-bit values into three bytes: b1 with b2's top
        // 2 bits, b2's low 4 with b3's top 4, then b3's low 2 with b4.
        for (int i = 0; i < dataLen - 1; i++) {
            c = chars[inputIndex++];
            if (!isValidBase64Char(c)) {
                return null;
            }
            b1 = DECODE_TABLE[c];

            c = chars[inputIndex++];
            if (!isValidBase64Char(c)) {
                return null;
            }
            b2 = DECODE_TABLE[c];

            c = chars[inputIndex++];
            if (!isValidBase64Char(c)) {
                return null;
            }
            b3 = DECODE_TABLE[c];

            c = chars[inputIndex++];
            if (!isValidBase64Char(c)) {
                return null;
            }
            b4 = DECODE_TABLE[c];

            result[finalLen++] = (byte) (((b1 << 2) | (b2 >> 4)));
            result[finalLen++] = (byte) ((b2 & 0x0f) << 4 | (b3 >> 2 & 0x0f));
            result[finalLen++] = (byte) (((b4 | (b3 << 6))));
        }

        c = chars[inputIndex++];
        if (!isValidBase64Char(c)) {
            return null;
        }
        b1 = DECODE_TABLE[c];

        c = chars[inputIndex++];
        if (!isValidBase64Char(c)) {
            return null;
        }
        b2 = DECODE_TABLE[c];

        // inputIndex stays on the fourth character, so chars[inputIndex - 1] is the third and c is
        // the fourth.
        c = chars[inputIndex++];
        c = chars[inputIndex];
        if (isValidBase64Char(chars[inputIndex - 1]) && isValidBase64Char(c)) {
            b3 = DECODE_TABLE[chars[inputIndex - 1]];
            b4 = DECODE_TABLE[c];

            result[finalLen++] = (byte) (((b1 << 2) | (b2 >> 4)));
            result[finalLen++] = (byte) ((b2 & 0x0f) << 4 | (b3 >> 2 & 0x0f));
            result[finalLen] = (byte) ((b4) | (b3 << 6));
            return result;
        }

        // With an "==" ending one byte remains, so tmp is (dataLen-1)*3+1 long, and finalLen,
        // already (dataLen-1)*3, indexes its last slot.
        if (isPadding(chars[inputIndex - 1]) && isPadding(c)) {
            // 末尾是b2
            if ((b2 & 0x0f) != 0) {
                // 低4位不为0, 不是等号, 非法输入
                return null;
            }
            byte[] tmp = new byte[(dataLen - 1) * 3 + 1];
            System.arraycopy(result, 0, tmp, 0, (dataLen - 1) * 3);

            tmp[finalLen] = (byte) (((b1 << 2) | (b2 >> 4)));
            return tmp;
        }

        // Example "TWE=": b1=19, b2=22, b3=4; b3 & 3 is 0, so tmp[0]=(19<<2)|(22>>4)=77 and
        // tmp[1]=((22&15)<<4)|(4>>2)=97.
        if (isValidBase64Char(chars[inputIndex - 1]) && isPadding(c)) {
            // 末尾是b3
            b3 = DECODE_TABLE[chars[inputIndex - 1]];
            if ((b3 & 0x03) != 0) {
                // 低2位不为0, 不是等号, 非法输入
                return null;
            }
            byte[] tmp = new byte[(dataLen - 1) * 3 + 2];
            System.arraycopy(result, 0, tmp, 0, (dataLen - 1) * 3);

            tmp[finalLen++] = (byte) (((b1 << 2) | (b2 >> 4)));
            tmp[finalLen] = (byte) ((b2 & 0x0f) << 4 | (b3 >> 2 & 0x0f));
            return tmp;
        }

        // Other endings, such as padding followed by a data character, are rejected; '=' in the
        // first two slots already failed above.
        return null;
    }

    public static boolean isValidBase64Char(char ch) {
        // ch < 128 is tested first so the table lookup stays in bounds; '=' maps to -1 and so
        // counts as invalid.
        return !(ch >= 128 || DECODE_TABLE[ch] == -1);
    }

    public static boolean isPadding(char ch) {
        return ch == '=';
    }

    public static boolean isWhitespace(char ch) {
        return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
    }

    /**
     * Moves non-whitespace characters to the front of data and returns their count; null gives 0.
     */
    public static int stripWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }

        int size = data.length;
        int pos = 0;
        for (int i = 0; i < size; i++) {
            if (!isWhitespace(data[i])) {
                data[pos++] = data[i];
            }
        }
        return pos;
    }

    static {
        for (int i = 0; i < 128; i++) {
            // (byte) 0xff is -1, the marker that isValidBase64Char tests for.
            DECODE_TABLE[i] = (byte) 0xff;
        }
        // A
        for (int i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        // a
        for (int i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        //0
        for (int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }

        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        // A-Z: 0--25
        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        // a-z: 26--51
        for (int i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }
        // 0-9: 52--61
        for (int i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }
}
