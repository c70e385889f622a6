/*
 * Walks a distinguished name in its RFC 2253 string form, character by character, with a cursor
 * pos over the chars array. nextAT reads an attribute type and leaves pos at the start of its
 * value. nextChar decodes the escape after a backslash, using decodeHexPair for hex bytes and
 * assembling multi-byte UTF-8. All methods share pos, mark and keyEnd, so each call resumes where
 * the last one stopped.
 */
package app.dn;

import javax.security.auth.x500.X500Principal;

public final class DnParser {
    public char[] chars;
    public final String dn;
    public final int dnLength;
    /**
     * Exclusive end index of the attribute type last read by nextAT.
     */
    public int keyEnd;
    public int keyStart;
    /**
     * Start index of that attribute type, moved past any OID. prefix.
     */
    public int mark;
    public int pos;

    /**
     * Only the RFC 2253 form of the name is kept, together with its length, which bounds every
     * scan.
     */
    public DnParser(X500Principal x500Principal) {
        String name = x500Principal.getName("RFC2253");
        this.dn = name;
        this.dnLength = name.length();
    }

    // Reads the character after a backslash: special characters are returned as they are,
    // hex pairs are decoded as UTF-8, and invalid sequences yield '?'.
    public final char nextChar() {
        // pos must be on the backslash; it moves to the escaped character, and reaching the end
        // throws.
        int index = this.pos + 1;
        this.pos = index;
        if (index == this.dnLength) {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
        }
        char c = this.chars[index];
        if (c == ' ' || c == '%' || c == '\\' || c == '_' || c == '\"' || c == '#') {
            return c;
        }
        switch (c) {
            case '*':
            case '+':
            case ',':
                return c;
            default:
                switch (c) {
                    case ';':
                    case '<':
                    case '=':
                    case '>':
                        return c;
                    default:
                        int value = decodeHexPair(index);
                        this.pos++;
                        if (value < 128) {
                            return (char) value;
                        }
                        // Values 128 to 191 are continuation bytes and 248 to 255 are not valid
                        // lead bytes, so both give '?'.
                        if (value < 192 || value > 247) {
                            return '?';
                        }
                        int extraBytes;
                        // The lead byte sets how many data bits it keeps and how many continuation
                        // bytes follow: 110xxxxx keeps 5 bits with one more byte, 1110xxxx keeps 4
                        // with two, 11110xxx keeps 3 with three.
                        if (value <= 223) {
                            value &= 31;
                            extraBytes = 1;
                        } else if (value <= 239) {
                            value &= 15;
                            extraBytes = 2;
                        } else {
                            value &= 7;
                            extraBytes = 3;
                        }
                        // Each continuation must be another backslash hex pair of form 10xxxxxx
                        // that adds 6 bits. Example: \C3\A9 gives 195 & 31 = 3, then 169 & 63 =
                        // 41, so (3 << 6) + 41 = 233.
                        for (int k = 0; k < extraBytes; k++) {
                            int next = this.pos + 1;
                            this.pos = next;
                            if (next != this.dnLength && this.chars[next] == '\\') {
                                int hexStart = next + 1;
                                this.pos = hexStart;
                                int continuationByte = decodeHexPair(hexStart);
                                this.pos++;
                                if ((continuationByte & 192) != 128) {
                                    return '?';
                                }
                                value = (value << 6) + (continuationByte & 63);
                            } else {
                                return '?';
                            }
                        }
                        return (char) value;
                }
        }
    }

    // Reads the next attribute type; an "OID." prefix is stripped. Returns null at the end of the DN.
    public final String nextAT() {
        int start;
        int end;
        while (true) {
            // Leading spaces are skipped; if nothing remains there is no further attribute, and
            // null is returned.
            start = this.pos;
            if (start >= this.dnLength || this.chars[start] != ' ') {
                break;
            }
            this.pos = start + 1;
        }
        if (start == this.dnLength) {
            return null;
        }
        this.mark = start;
        this.pos = start + 1;
        // The type runs up to the first '=' or space; running off the end without either throws.
        while (true) {
            end = this.pos;
            if (end >= this.dnLength) {
                break;
            }
            char[] chars = this.chars;
            char c = chars[end];
            if (c == '=' || c == ' ') {
                break;
            }
            this.pos = end + 1;
        }
        if (end >= this.dnLength) {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
        }
        this.keyEnd = end;
        // Spaces may sit between the type and '=', but anything other than '=' after them throws.
        if (this.chars[end] == ' ') {
            while (true) {
                int index = this.pos;
                if (index >= this.dnLength) {
                    break;
                }
                char[] chars = this.chars;
                char c2 = chars[index];
                if (c2 != '=') {
                    if (c2 != ' ') {
                        break;
                    }
                    this.pos = index + 1;
                } else {
                    break;
                }
            }
            if (this.pos == this.dnLength || this.chars[this.pos] != '=') {
                throw new IllegalStateException("Unexpected end of DN: " + this.dn);
            }
        }
        this.pos++;
        while (true) {
            int index = this.pos;
            if (index >= this.dnLength || this.chars[index] != ' ') {
                break;
            }
            this.pos = index + 1;
        }
        int keyEnd = this.keyEnd;
        int mark = this.mark;
        // A type longer than four characters that begins with OID. in any case loses that prefix,
        // so OID.1.2.3 yields 1.2.3, while a bare OID. is kept.
        if (keyEnd - mark > 4) {
            char[] chars = this.chars;
            if (chars[mark + 3] == '.') {
                char c3 = chars[mark];
                if ((c3 == 'O' || c3 == 'o') && ((chars[mark + 1] == 'I' || chars[mark + 1] == 'i') && (chars[mark + 2] == 'D' || chars[mark + 2] == 'd'))) {
                    this.mark = mark + 4;
                }
            }
        }
        int begin = this.mark;
        return new String(this.chars, begin, this.keyEnd - begin);
    }

    // Decodes the two hex digits starting at the given position into a byte value.
    public final int decodeHexPair(int index) {
        // Both digits must lie inside the DN and be 0-9, a-f or A-F, otherwise Malformed DN is
        // thrown.
        int next = index + 1;
        if (next >= this.dnLength) {
            throw new IllegalStateException("Malformed DN: " + this.dn);
        }
        char[] chars = this.chars;
        char c = chars[index];
        if (c >= '0' && c <= '9') {
            c = (char) (c - '0');
        } else if (c >= 'a' && c <= 'f') {
            // Subtracting 'W' (87) maps 'a' to 10, just as subtracting '7' (55) maps 'A' to 10.
            c = (char) (c - 'W');
        } else if (c < 'A' || c > 'F') {
            throw new IllegalStateException("Malformed DN: " + this.dn);
        } else {
            c = (char) (c - '7');
        }
        char c2 = chars[next];
        if (c2 >= '0' && c2 <= '9') {
            c2 = (char) (c2 - '0');
        } else if (c2 >= 'a' && c2 <= 'f') {
            c2 = (char) (c2 - 'W');
        } else if (c2 < 'A' || c2 > 'F') {
            throw new IllegalStateException("Malformed DN: " + this.dn);
        } else {
            c2 = (char) (c2 - '7');
        }
        // The first digit is the high nibble: 4F gives (4 << 4) + 15 = 79.
        return (c2 + (c << 4));
    }
}
