// Stand-in for the store's billing service (a billing service is not rebuilt): nothing is bought unless a test's
// own call marks the product bought.
package anywheresoftware.b4a.objects;

import java.util.HashSet;

public class BillingClientWrapper {
	private static final HashSet<String> bought = new HashSet<>();

	/** For tests only: the store answers whether the product is bought. */
	public static void SetBoughtForTest(String productId, boolean isBought) {
		if (isBought)
			bought.add(productId);
		else
			bought.remove(productId);
	}

	/** True only when the store says the product is bought. */
	public boolean Purchase(String productId) {
		return bought.contains(productId);
	}
}
