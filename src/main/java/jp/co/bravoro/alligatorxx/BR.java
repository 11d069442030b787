/*
 * Assigns each bindable variable name a fixed int id, from 0 through 45, with no gaps. The
 * mapper's InnerBrLookup table turns these same numbers back into names, so an id changed or added
 * here must be changed there too. Otherwise convertBrIdToString returns a wrong name or null.
 */
package jp.co.bravoro.alligatorxx;

public class BR {
  /**
   * Takes 0, the lowest id, so every named variable below gets a positive id.
   */
  public static final int _all = 0;

  public static final int advertisementViewModel = 1;

  public static final int age = 2;

  public static final int breedingSlotProductItemViewModel = 3;

  public static final int breedingSlotViewModel = 4;

  public static final int callMasterViewModel = 5;

  public static final int callUserPermission = 6;

  public static final int callViewerViewModel = 7;

  public static final int clickListener = 8;

  public static final int countryId = 9;

  public static final int createShopCouponViewModel = 10;

  public static final int distance = 11;

  public static final int editShopCouponViewModel = 12;

  public static final int filterButtonClickListener = 13;

  public static final int header = 14;

  public static final int headerTitle = 15;

  public static final int height = 16;

  public static final int howlingType = 17;

  public static final int incomingCallViewModel = 18;

  public static final int isBreeding = 19;

  public static final int isFavorite = 20;

  public static final int locationViewModel = 21;

  public static final int loginDate = 22;

  public static final int manageShopListViewModel = 23;

  public static final int matchHistoryViewModel = 24;

  public static final int message = 25;

  public static final int onMessageClickListener = 26;

  public static final int outgoingCallViewModel = 27;

  public static final int popularTicketItemViewModel = 28;

  public static final int popularTicketViewModel = 29;

  public static final int premiumProductItemViewModel = 30;

  public static final int premiumViewModel = 31;

  /**
   * The lookup table repeats this exact spelling, so anything that matches by name must use
   * searcViewModel as written.
   */
  public static final int searcViewModel = 32;

  public static final int selectCallTypeViewModel = 33;

  public static final int shadowProductItemViewModel = 34;

  public static final int shadowViewModel = 35;

  public static final int shopCoupon = 36;

  public static final int shopCouponInductionPremiumDialogViewModel = 37;

  public static final int shopCouponUseDialogViewModel = 38;

  public static final int shopListItemViewModel = 39;

  public static final int shopListViewModel = 40;

  public static final int shopSettingItemViewModel = 41;

  /**
   * viewModel (42) and viewmodel (43) differ only in case but hold separate ids, so they are
   * distinct variables to anything keyed by id.
   */
  public static final int viewModel = 42;

  public static final int viewmodel = 43;

  public static final int weight = 44;

  /**
   * Takes 45 after weight, so the last id breaks alphabetical order; a new id must avoid 0 through
   * 45.
   */
  public static final int evaluationType = 45;

}
