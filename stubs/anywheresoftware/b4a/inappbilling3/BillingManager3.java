// Stand-in for the app store's billing service (not the store): billing is supported, nothing is owned,
// and a requested purchase does not complete. Only a test's own call may make a product owned (ownedForTests).
package anywheresoftware.b4a.inappbilling3;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class BillingManager3 {
	/** Products owned: empty unless a test adds one. */
	public static final java.util.Set<String> ownedForTests = new java.util.HashSet<String>();
	private String eventName;

	/** Raises <event>_billingsupported(success, errorCode) on ba. */
	public void Initialize(BA ba, String eventName, String publicKey) {
		this.eventName = eventName.toLowerCase(BA.cul);
		post(ba, "_billingsupported", true, "");
	}

	public void setDebugLogging(boolean debug) {
	}

	public boolean getSubscriptionsSupported() {
		// This is fixed at false here, while the billing library asks the store whether
		// subscriptions are supported.
		return false;
	}

	/** Raises <event>_ownedproducts(success, purchases: product id to Prchase) on ba. */
	public void GetOwnedProducts(BA ba) {
		Map purchases = new Map();
		purchases.Initialize();
		for (String id : ownedForTests)
			purchases.Put(id, new Prchase(id));
		post(ba, "_ownedproducts", true, purchases);
	}

	/** Raises <event>_purchasecompleted(false, null): the stand-in sells nothing. */
	public void RequestPayment(BA ba, String productId, String productType, String developerPayload) {
		post(ba, "_purchasecompleted", false, null);
	}

	private void post(BA ba, String event, Object... params) {
		ba.raiseEventFromDifferentThread(this, null, 0, eventName + event, false, params);
	}

	public static class Prchase {
		private final String productId;

		Prchase(String productId) {
			this.productId = productId;
		}

		public String getProductId() {
			return productId;
		}

		/** 0: purchased. */
		public int getPurchaseState() {
			return 0;
		}

		@Override
		public String toString() {
			return productId;
		}
	}
}
