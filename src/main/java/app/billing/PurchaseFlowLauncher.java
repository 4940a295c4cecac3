/*
 * Starts the Play purchase flow for the premium product once a milestone dialog hands over a list
 * of product details. launchPurchase finds the entry whose id is harry_wizard_quiz_premium, wraps
 * it with its offer token into a one-entry parameter list, checks that list and fills a
 * flow-parameters object. It then reads the MainActivity's billingClient: each unsupported feature
 * or failure picks a result and a code, calls B and hands the result to C. Otherwise it builds a
 * request Bundle, waits up to 5000 ms for the call's response and starts ProxyBillingActivity with
 * the returned BUY_INTENT.
 */
package app.billing;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.elrerel.harryquiz.homepage.MainActivity;

import app.dialog.MilestoneDialog;

import i5.m;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.Intrinsics;

import s3.u3_2;
import s3.u_2;
import s3.x3;
import s3.z3_2;

public final class PurchaseFlowLauncher implements MilestoneDialog.MilestoneListener {
	/**
	 * Held as an AppCompatActivity but cast to MainActivity in launchPurchase, so an owner of any
	 * other type throws ClassCastException on the first call.
	 */
	public final AppCompatActivity activityRef;

	public PurchaseFlowLauncher(AppCompatActivity owner) {
		this.activityRef = owner;
	}

	@Override // app.dialog.MilestoneDialog.MilestoneListener
	public final void launchPurchase(List list) {
		MainActivity activity = (MainActivity) activityRef;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		// Every product in the list is visited; after a launch or a failure the loop continues, so
		// a list holding the premium id twice runs the flow twice.
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			com.android.billingclient.api.d_2 product = (com.android.billingclient.api.d_2) iterator.next();
			// Only the premium product id starts a flow; any other entry is passed over.
			if (Intrinsics.areEqual(product.c, "harry_wizard_quiz_premium")) {
				// The premium product must have an a() value; checkNotNull throws otherwise,
				// before any builder is made.
				Intrinsics.checkNotNull(product.a());
				product.a();
				// The builder takes the product as a and, when a() is present, a()'s field a as
				// the offer token b.
				com.android.billingclient.api.b_2.a_2.a_3 paramsBuilder = new com.android.billingclient.api.b_2.a_2.a_3();
				paramsBuilder.a = product;
				if (product.a() != null) {
					Objects.requireNonNull(product.a());
					paramsBuilder.b = product.a().a;
				}
				u3_2.d(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
				u3_2.d(paramsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
				com.android.billingclient.api.b_2.a_2 productParams = new com.android.billingclient.api.b_2.a_2(paramsBuilder);
				int listState = i5.i_2.o;
				// The parameter list always holds exactly this one entry, so the same-type and
				// same-package checks below compare the entry only with itself.
				m singletonList = new m<>(productParams);
				ArrayList paramsList = new ArrayList<>(singletonList);
				boolean hasParams = !paramsList.isEmpty();
				if (!hasParams) {
					throw new IllegalArgumentException("Details of the products must be provided.");
				}
				com.android.billingclient.api.b_2.a_2 firstParams = (com.android.billingclient.api.b_2.a_2) paramsList.get(0);
				for (int index = 0; index < paramsList.size(); index++) {
					com.android.billingclient.api.b_2.a_2 params = (com.android.billingclient.api.b_2.a_2) paramsList.get(index);
					if (params == null) {
						throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
					}
					// Entries after the first must share its type d unless they are
					// play_pass_subs.
					if (index != 0 && !params.a.d.equals(firstParams.a.d) && !params.a.d.equals("play_pass_subs")) {
						throw new IllegalArgumentException("All products should have same ProductType.");
					}
				}
				String packageName = firstParams.a.b();
				for (com.android.billingclient.api.b_2.a_2 params : (ArrayList<com.android.billingclient.api.b_2.a_2>) paramsList) {
					// Package names from b() must match unless the first or the current entry is
					// play_pass_subs.
					if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs") && !packageName.equals(params.a.b())) {
						throw new IllegalArgumentException("All products must have the same package name.");
					}
				}
				com.android.billingclient.api.b_2 flowParams = new com.android.billingclient.api.b_2();
				// a is true when the product's b() string is non-empty; because the other optional
				// fields stay null, 0 or false, a alone decides the extra-params test further
				// down.
				flowParams.a = hasParams && !((com.android.billingclient.api.b_2.a_2) paramsList.get(0)).a.b().isEmpty();
				flowParams.b = null;
				flowParams.c = null;
				int hasOldPurchase = (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) ? 0 : 1;
				boolean hasExternalTransaction = !TextUtils.isEmpty(null);
				if (hasOldPurchase != 0 && hasExternalTransaction) {
					throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
				}
				// The update parameters stay empty (null token, 0, null id), which keeps
				// prorationMode, oldSkuPurchaseToken and originalExternalTransactionId out of the
				// bundle.
				com.android.billingclient.api.b_2.b_3 updateParams = new com.android.billingclient.api.b_2.b_3();
				updateParams.a = null;
				updateParams.c = 0;
				updateParams.b = null;
				flowParams.d = updateParams;
				// f starts empty and g false, so skuDetailsList below is empty and the bundle is
				// filled from the product parameters instead.
				flowParams.f = new ArrayList<>();
				flowParams.g = false;
				// The launch reads products from e, filled with z3_2.q of the checked list, not
				// from paramsList itself.
				flowParams.e = z3_2.q(paramsList);
				// billingClient must be set on MainActivity before a purchase starts; checkNotNull
				// throws otherwise.
				com.android.billingclient.api.a_2 billingClient = activity.billingClient;
				Intrinsics.checkNotNull(billingClient);
				com.android.billingclient.api.c_2 result;
				// When A() is false the flow stops at once with result j: B gets code 2, and the
				// shared C call at the end receives j.
				if (!billingClient.A()) {
					result = com.android.billingclient.api.f_2.j;
					androidx.activity.m.B(2, 2, result);
				} else {
					ArrayList skuDetailsList = new ArrayList<>();
					skuDetailsList.addAll(flowParams.f);
					z3_2 productParamsList = flowParams.e;
					Iterator skuIterator = skuDetailsList.iterator();
					// With f empty, skuDetails is always null and selectedParams is the single
					// premium entry.
					SkuDetails skuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
					x3 paramsIterator = (x3) productParamsList.listIterator(0);
					com.android.billingclient.api.b_2.a_2 selectedParams = (com.android.billingclient.api.b_2.a_2) (paramsIterator.hasNext()
							? paramsIterator.next() : null);
					if (skuDetails != null) {
						throw null;
					}
					// The product id and type read here go to whichever callable is built, and the
					// type also drives the subscription check below.
					com.android.billingclient.api.d_2 selectedProduct = selectedParams.a;
					String productId = selectedProduct.c;
					String productType = selectedProduct.d;
					// A non-subscription type, or v being true, goes on; a subs product with v
					// false falls to result l with code 9.
					if (!productType.equals("subs") || billingClient.v) {
						com.android.billingclient.api.b_2.b_3 update;
						int hasExtraParams;
						// Example: a product whose b() is non-empty gives a = true, so
						// hasExtraParams = 1 even though b, c, d.b, d.c and g are all empty; an
						// empty b() gives 0.
						if (flowParams.b == null && flowParams.c == null && (update = flowParams.d).b == null && update.c == 0 && !flowParams.a && !flowParams.g) {
							hasExtraParams = 0;
						} else {
							hasExtraParams = 1;
						}
						com.android.billingclient.api.c_2 failure;
						// Tested in order: extra params without x give result f and code 18; more
						// than one SkuDetails without B gives n and 19; a non-empty product list
						// without C gives p and 20. Each then reaches the shared C call below.
						if (hasExtraParams != 0 && !billingClient.x) {
							u_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
							failure = com.android.billingclient.api.f_2.f;
							androidx.activity.m.B(18, 2, failure);
						} else if (skuDetailsList.size() > 1 && !billingClient.B) {
							u_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
							failure = com.android.billingclient.api.f_2.n;
							androidx.activity.m.B(19, 2, failure);
						} else if (productParamsList.isEmpty() || billingClient.C) {
							int errorCode;
							// The labelled block lets the 21, 4 and 5 failures break out with
							// errorCode and failure set and reach the single B call after it;
							// success and a non-zero response leave with continue instead.
							launch: {
								Callable callable;
								// With x true a full Bundle goes into an n2.g_2 callable;
								// otherwise n2.h_2 gets only the product id and type.
								if (billingClient.x) {
									boolean pendingSupported = billingClient.y;
									boolean subsPendingSupported = billingClient.D;
									boolean pendingEnabled = billingClient.E;
									boolean subsPendingEnabled = billingClient.F;
									boolean alternativeBilling = billingClient.G;
									String libraryVersion = billingClient.p;
									// The library version p is always written; every other key
									// below is added only when its value is set or its flags allow
									// it.
									Bundle bundle = new Bundle();
									bundle.putString("playBillingLibraryVersion", libraryVersion);
									// d.c was set to 0 above, so prorationMode stays out of the
									// bundle.
									int prorationMode = flowParams.d.c;
									if (prorationMode != 0) {
										bundle.putInt("prorationMode", prorationMode);
									}
									if (!TextUtils.isEmpty(flowParams.b)) {
										bundle.putString("accountId", flowParams.b);
									}
									if (!TextUtils.isEmpty(flowParams.c)) {
										bundle.putString("obfuscatedProfileId", flowParams.c);
									}
									if (flowParams.g) {
										bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
									}
									if (!TextUtils.isEmpty(null)) {
										bundle.putStringArrayList("skusToReplace",
												new ArrayList<>(Arrays.asList(new String[]{null})));
									}
									if (!TextUtils.isEmpty(flowParams.d.a)) {
										bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
									}
									if (!TextUtils.isEmpty(null)) {
										bundle.putString("oldSkuPurchaseId", null);
									}
									if (!TextUtils.isEmpty(flowParams.d.b)) {
										bundle.putString("originalExternalTransactionId", flowParams.d.b);
									}
									if (!TextUtils.isEmpty(null)) {
										bundle.putString("paymentsPurchaseParams", null);
									}
									// Each pending-purchase flag needs both values of its pair
									// true, y with E or D with F; alternative billing needs only
									// G.
									if (pendingSupported && pendingEnabled) {
										bundle.putBoolean("enablePendingPurchases", true);
									}
									if (subsPendingSupported && subsPendingEnabled) {
										bundle.putBoolean("enablePendingPurchaseForSubscriptions", true);
									}
									if (alternativeBilling) {
										bundle.putBoolean("enableAlternativeBilling", true);
									}
									// Empty here because f was left empty, so the else branch
									// runs.
									if (!skuDetailsList.isEmpty()) {
										ArrayList<String> skuTokens = new ArrayList<>();
										new ArrayList<>();
										new ArrayList<>();
										new ArrayList<>();
										new ArrayList<>();
										Iterator skuTokenIterator = skuDetailsList.iterator();
										if (skuTokenIterator.hasNext()) {
											Objects.requireNonNull((SkuDetails) skuTokenIterator.next());
											throw null;
										}
										if (!skuTokens.isEmpty()) {
											bundle.putStringArrayList("skuDetailsTokens", skuTokens);
										}
										if (skuDetailsList.size() > 1) {
											ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
											ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
											if (1 < skuDetailsList.size()) {
												Objects.requireNonNull((SkuDetails) skuDetailsList.get(1));
												throw null;
											}
											bundle.putStringArrayList("additionalSkus", additionalSkus);
											bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
										}
									} else {
										// Capacity is size minus one because the first product is
										// never listed as an additional SKU.
										ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
										ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
										ArrayList<String> detailsTokens = new ArrayList<>();
										ArrayList<String> offerTokens = new ArrayList<>();
										ArrayList<String> docIds = new ArrayList<>();
										// For each product its offer token is always added, f and
										// g only when non-empty, and the id and type go to the
										// additional lists only from index 1 on, so with one
										// product they stay empty.
										for (int index = 0; index < productParamsList.size(); index++) {
											com.android.billingclient.api.b_2.a_2 params = (com.android.billingclient.api.b_2.a_2) productParamsList.get(index);
											com.android.billingclient.api.d_2 productDetails = params.a;
											if (!productDetails.f.isEmpty()) {
												detailsTokens.add(productDetails.f);
											}
											offerTokens.add(params.b);
											if (!TextUtils.isEmpty(productDetails.g)) {
												docIds.add(productDetails.g);
											}
											if (index > 0) {
												additionalSkus.add(((com.android.billingclient.api.b_2.a_2) productParamsList.get(index)).a.c);
												additionalSkuTypes.add(((com.android.billingclient.api.b_2.a_2) productParamsList.get(index)).a.d);
											}
										}
										// SKU_OFFER_ID_TOKEN_LIST is always set on this path, so
										// the check below fails with code 21 and result o whenever
										// z is false.
										bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
										if (!detailsTokens.isEmpty()) {
											bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
										}
										if (!docIds.isEmpty()) {
											bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
										}
										if (!additionalSkus.isEmpty()) {
											bundle.putStringArrayList("additionalSkus", additionalSkus);
											bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
										}
									}
									if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.z) {
										errorCode = 21;
										failure = com.android.billingclient.api.f_2.o;
										break launch;
									}
									if (skuDetails != null) {
										throw null;
									}
									int hasPackageName;
									// skuPackageName is sent only when the product's b() is
									// non-empty; hasPackageName then feeds the request version
									// choice.
									if (!TextUtils.isEmpty(selectedParams.a.b())) {
										bundle.putString("skuPackageName", selectedParams.a.b());
										hasPackageName = 1;
									} else {
										hasPackageName = 0;
									}
									if (!TextUtils.isEmpty(null)) {
										bundle.putString("accountName", null);
									}
									// A null intent is only logged; the launch goes on without
									// proxy keys.
									Intent intent = activity.getIntent();
									if (intent == null) {
										u_2.f("BillingClient", "Activity's intent is null.");
									} else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
										String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
										bundle.putString("proxyPackage", stringExtra);
										try {
											bundle.putString("proxyPackageVersion", billingClient.s.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
										} catch (PackageManager.NameNotFoundException e) {
											bundle.putString("proxyPackageVersion", "package not found");
										}
									}
									// First match wins: C with a non-empty product list gives 17,
									// A with a package name gives 15, y gives 9, else 6. Example:
									// one premium product with C true gives 17 whatever A and y
									// are.
									int requestVersion = 6;
									if (billingClient.C && !productParamsList.isEmpty()) {
										requestVersion = 17;
									} else if (billingClient.A && hasPackageName != 0) {
										requestVersion = 15;
									} else if (billingClient.y) {
										requestVersion = 9;
									}
									callable = new n2.g_2(billingClient, requestVersion, productId, productType, flowParams, bundle);
								} else {
									callable = new n2.h_2(billingClient, productId, productType);
								}
								// The callable, 5000 and q go to F, and get then waits at most
								// 5000 ms for its Future, so a slow response ends in the timeout
								// branch.
								Future future = billingClient.F(callable, 5000L, null, billingClient.q);
								try {
									Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
									int responseCode = u_2.a(response, "BillingClient");
									String debugMessage = u_2.d(response, "BillingClient");
									// A non-zero code becomes a new result holding that code and
									// the debug message; B gets code 3, C gets the result, and the
									// loop moves on with no buy intent started.
									if (responseCode != 0) {
										u_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
										com.android.billingclient.api.c_2 errorResult = new com.android.billingclient.api.c_2();
										errorResult.a = responseCode;
										errorResult.b = debugMessage;
										androidx.activity.m.B(3, 2, errorResult);
										billingClient.C(errorResult);
										continue;
									}
									// On code 0 the BUY_INTENT PendingIntent is forwarded to
									// ProxyBillingActivity, started from the MainActivity.
									Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
									buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
									activity.startActivity(buyIntent);
								} catch (CancellationException | TimeoutException e) {
									u_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
									errorCode = 4;
									failure = com.android.billingclient.api.f_2.k;
									break launch;
								} catch (Exception e) {
									u_2.g("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
									errorCode = 5;
									failure = com.android.billingclient.api.f_2.j;
									break launch;
								}
								com.android.billingclient.api.c_2 okResult = com.android.billingclient.api.f_2.i;
								continue;
							}
							// Reached only by break launch, with code 21, 4 or 5; the C call after
							// the enclosing branch then receives the matching failure.
							androidx.activity.m.B(errorCode, 2, failure);
						} else {
							u_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
							failure = com.android.billingclient.api.f_2.p;
							androidx.activity.m.B(20, 2, failure);
						}
						billingClient.C(failure);
						continue;
					}
					// Reached only when the type is subs and v is false.
					u_2.f("BillingClient", "Current client doesn't support subscriptions.");
					result = com.android.billingclient.api.f_2.l;
					androidx.activity.m.B(9, 2, result);
				}
				// Shared exit for the A() failure and the subscription failure.
				billingClient.C(result);
			}
		}
	}
}
