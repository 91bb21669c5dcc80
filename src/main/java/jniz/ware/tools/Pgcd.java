package jniz.ware.tools;

public class Pgcd {

	// Greatest common divisor, computed with Euclid's algorithm
	public static int compute(int n1, int n2) {
		// Swap so n1 is always the larger value.
		if (n1 < n2) {
			return compute(n2, n1);
		}

		if (n2 == 0) {
			return n1;
		}
		// E.g. (12, 8) -> (8, 4) -> (4, 0) returns 4.
		return compute(n2, n1 % n2);
	}
}
