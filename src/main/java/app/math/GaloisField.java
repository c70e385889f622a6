/*
 * Precomputes power and logarithm tables so that multiply and inverse become table lookups, and
 * exposes one shared instance with zero and one values built on it.
 */
package app.math;

import p3.b_2;

// Arithmetic in the prime field GF(929), using 3 as the generator.
public final class GaloisField {
    public static final GaloisField instance = new GaloisField();

    public final int[] powers;
    public final int[] logs;

    public final b_2 zero;
    public final b_2 one;

    public GaloisField() {
        this.powers = new int[929];
        this.logs = new int[929];

        int value = 1;
        for (int i = 0; i < 929; i++) {
            this.powers[i] = value;
            value = (value * 3) % 929;
        }

        // Only exponents 0 to 927 are needed, since powers[928] wraps back to 1; logs[0] stays 0
        // and is never read because multiply and inverse deal with 0 first.
        for (int i = 0; i < 928; i++) {
            this.logs[this.powers[i]] = i;
        }

        this.zero = new b_2(this, new int[]{0});
        this.one = new b_2(this, new int[]{1});
    }

    /**
     * Expects both inputs in 0 to 928.
     */
    public final int add(int a, int b) {
        return (a + b) % 929;
    }

    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // The inverse is 3^(928 - log a); for example, inverse(3) is powers[927] = 310, and 3 ×
        // 310 = 930 ≡ 1.
        return this.powers[928 - this.logs[a]];
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return this.powers[(this.logs[a] + this.logs[b]) % 928];
    }
}
