/*
 * Maps layout resource ids and root-view tags to generated binding classes, and bindable ids to
 * their names, for the data binding runtime. getDataBinder converts a resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a small internal constant, and the switch on that constant picks
 * the binding class. The view's tag must equal the one expected string, or the call throws.
 * getLayoutId runs the reverse path, from a tag string to a resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup, which mirrors BR. All three
 * tables are filled in static initializers before the methods read them.
 */
package jp.co.bravoro.alligatorxx;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.co.bravoro.alligatorxx.databinding.AlbumBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.AlbumFollowListBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.AlbumFollowListItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.AlbumFollowerListBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.AlbumFollowerListItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.AlbumImageItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.BreedingFilterBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.BreedingSlotFragmentBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.BreedingSlotHeaderBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.CallMasterBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.CallViewerBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.CautionItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.CountryBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.CreateShopCouponFragmentBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.DateTimePickerBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.DeleteMessageItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.DistanceBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.DomesticPopularBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.DomesticPopularItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.EditShopCouponFragmentBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.EvaluationLabelBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.FollowerIconBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.HowlingIconBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.InappropriateMessageViewBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.IncomingCallBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.IncomingCallHistoryItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.InitialInformationBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.InternationalPopularBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.InternationalPopularItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.LocationBannerBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.LocationEventBannerBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.LocationFragmentBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.LocationUserItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.LocationsBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.LoginIconBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ManageShopCouponListBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ManageShopCouponListItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.MatchHistoryBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.MatchHistoryChangeEvaluationDialogBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.MatchHistoryDateHeaderBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.MatchHistoryFilterButtonMatchingBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.MatchHistoryFilterButtonNoBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.MatchHistoryFilterButtonYesBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.MatchHistoryGridBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.MatchHistoryInductionPremiumDialogBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.MatchHistoryMatchingDialogBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.MessageBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.MessageDateHeaderBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.NoneMessageItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.OutgoingCallBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.OutgoingCallHistoryItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.PickupShopHeaderBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.PickupShopListItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.PickupViewPagerBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.PopularHeaderBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.PopularTicketFragmentBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.PopularTicketHeaderBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.PopularTicketProductItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.PremiumFragmentBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.PremiumHeaderBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.PremiumProductItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ProfileBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ReceiveLocationItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ReceiveMessageItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.SearchBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.SearchHistoryItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.SearchLocationUserGridBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.SelectCallOptionBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.SelectLocationBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.SendLocationItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.SendMessageItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ShadowFragmentBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ShadowHeaderBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ShadowProductItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ShopCategoryItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ShopCouponInductionPremiumDialogBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ShopCouponListBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ShopCouponListItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ShopCouponUseDialogBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ShopFragmentBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ShopImageItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ShopImageViewerBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ShopImageViewerItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ShopListBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ShopListCategoryContainerBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ShopListItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ShopListNoticeBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ShopReportDialogBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ShopSettingFragmentBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ShopSettingImageItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ShopSettingItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ShopSettingListBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.ShopSettingSelectLocationBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.StartupAdBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.SuggestionItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.VideoContactBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.PickupVideoItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.VideoHeaderBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.VideoItemBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.VideoLinkFragmentBindingImpl;
import jp.co.bravoro.alligatorxx.databinding.VideoListFragmentBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps three tables that must agree: the LAYOUT constants with INTERNAL_LAYOUT_ID_LOOKUP, the
 * switch cases and their tag strings, and InnerLayoutIdLookup, whose keys are those same tag
 * strings. A layout added to one table and not the others either returns null or throws at
 * inflation.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Every internal id must be positive, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as not found; the lowest value used here is 2.
   */
  private static final int LAYOUT_ALBUM = 2;

  private static final int LAYOUT_ALBUM_FOLLOW_LIST = 3;

  private static final int LAYOUT_ALBUM_FOLLOW_LIST_ITEM = 4;

  private static final int LAYOUT_ALBUM_FOLLOWER_LIST = 5;

  private static final int LAYOUT_ALBUM_FOLLOWER_LIST_ITEM = 6;

  private static final int LAYOUT_ALBUM_IMAGE_ITEM = 7;

  private static final int LAYOUT_BREEDING_FILTER = 8;

  private static final int LAYOUT_BREEDING_SLOT_FRAGMENT = 9;

  private static final int LAYOUT_BREEDING_SLOT_HEADER = 10;

  private static final int LAYOUT_CALL_MASTER = 11;

  private static final int LAYOUT_CALL_VIEWER = 12;

  /**
   * Declared out of numeric order, between 12 and 13. Order is irrelevant, but each value must be
   * unique, because duplicate case labels in the switch would not compile.
   */
  private static final int LAYOUT_CAUTION_ITEM = 97;

  private static final int LAYOUT_COUNTRY = 13;

  private static final int LAYOUT_CREATE_SHOP_COUPON_FRAGMENT = 14;

  private static final int LAYOUT_DATE_TIME_PICKER = 15;

  /**
   * 98 sits beside 97 and 99 rather than near the other message layouts; only uniqueness and
   * positivity matter.
   */
  private static final int LAYOUT_DELETE_MESSAGE_ITEM = 98;

  private static final int LAYOUT_DISTANCE = 16;

  private static final int LAYOUT_DOMESTIC_POPULAR = 17;

  private static final int LAYOUT_DOMESTIC_POPULAR_ITEM = 18;

  /**
   * 199 is the largest internal id in the class; SparseIntArray stores keys sparsely, so large
   * values cost no extra space.
   */
  private static final int LAYOUT_EDIT_SHOP_COUPON_FRAGMENT = 199;

  private static final int LAYOUT_EVALUATION_LABEL = 19;

  private static final int LAYOUT_FOLLOWER_ICON = 20;

  private static final int LAYOUT_HOWLING_ICON = 21;

  private static final int LAYOUT_INAPPROPRIATE_MESSAGE_VIEW = 22;

  private static final int LAYOUT_INCOMING_CALL = 23;

  private static final int LAYOUT_INCOMING_CALL_HISTORY_ITEM = 24;

  private static final int LAYOUT_INITIAL_INFORMATION = 25;

  private static final int LAYOUT_INTERNATIONAL_POPULAR = 26;

  private static final int LAYOUT_INTERNATIONAL_POPULAR_ITEM = 27;

  /**
   * No constant in this class uses 28 through 31, so values need not be contiguous.
   */
  private static final int LAYOUT_LOCATIONS = 32;

  private static final int LAYOUT_LOGIN_ICON = 33;

  private static final int LAYOUT_MANAGE_SHOP_COUPON_LIST = 34;

  private static final int LAYOUT_MANAGE_SHOP_COUPON_LIST_ITEM = 35;

  private static final int LAYOUT_MATCH_HISTORY = 36;

  private static final int LAYOUT_MATCH_HISTORY_CHANGE_EVALUATION_DIALOG = 37;

  private static final int LAYOUT_MATCH_HISTORY_DATE_HEADER = 38;

  private static final int LAYOUT_MATCH_HISTORY_FILTER_BUTTON_MATCHING = 39;

  private static final int LAYOUT_MATCH_HISTORY_FILTER_BUTTON_NO = 40;

  private static final int LAYOUT_MATCH_HISTORY_FILTER_BUTTON_YES = 41;

  private static final int LAYOUT_MATCH_HISTORY_GRID = 42;

  /**
   * Ids 36 through 44 belong to the nine match_history layouts, in the same order as their names.
   */
  private static final int LAYOUT_MATCH_HISTORY_INDUCTION_PREMIUM_DIALOG = 43;

  private static final int LAYOUT_MATCH_HISTORY_MATCHING_DIALOG = 44;

  /**
   * 45 is unused among these constants, so the message date header takes 46, while the plain
   * message layout takes 171 further down.
   */
  private static final int LAYOUT_MESSAGE_DATE_HEADER = 46;

  private static final int LAYOUT_NONE_MESSAGE_ITEM = 47;

  private static final int LAYOUT_OUTGOING_CALL = 48;

  private static final int LAYOUT_OUTGOING_CALL_HISTORY_ITEM = 49;

  private static final int LAYOUT_PICKUP_SHOP_HEADER = 50;

  private static final int LAYOUT_PICKUP_SHOP_LIST_ITEM = 51;

  /**
   * 52 is unused among these constants; pickup layouts take 50, 51 and 53, and pickup_video_item
   * takes 161.
   */
  private static final int LAYOUT_PICKUP_VIEW_PAGER = 53;

  private static final int LAYOUT_POPULAR_HEADER = 54;

  private static final int LAYOUT_POPULAR_TICKET_FRAGMENT = 55;

  private static final int LAYOUT_POPULAR_TICKET_HEADER = 56;

  private static final int LAYOUT_POPULAR_TICKET_PRODUCT_ITEM = 57;

  private static final int LAYOUT_PREMIUM_FRAGMENT = 58;

  private static final int LAYOUT_PREMIUM_HEADER = 59;

  private static final int LAYOUT_PREMIUM_PRODUCT_ITEM = 60;

  private static final int LAYOUT_PROFILE = 61;

  /**
   * 62 is unused among these constants, so the receive layouts start at 63.
   */
  private static final int LAYOUT_RECEIVE_LOCATION_ITEM = 63;

  private static final int LAYOUT_RECEIVE_MESSAGE_ITEM = 64;

  private static final int LAYOUT_SEARCH = 65;

  private static final int LAYOUT_SEARCH_HISTORY_ITEM = 66;

  private static final int LAYOUT_SEARCH_LOCATION_USER_GRID = 67;

  private static final int LAYOUT_SELECT_CALL_OPTION = 68;

  private static final int LAYOUT_SELECT_LOCATION = 69;

  /**
   * 70 is unused among these constants, so send_location_item takes 71.
   */
  private static final int LAYOUT_SEND_LOCATION_ITEM = 71;

  private static final int LAYOUT_SEND_MESSAGE_ITEM = 72;

  private static final int LAYOUT_SHADOW_FRAGMENT = 73;

  private static final int LAYOUT_SHADOW_HEADER = 74;

  private static final int LAYOUT_SHADOW_PRODUCT_ITEM = 75;

  private static final int LAYOUT_SHOP_CATEGORY_ITEM = 76;

  private static final int LAYOUT_SHOP_COUPON_INDUCTION_PREMIUM_DIALOG = 77;

  private static final int LAYOUT_SHOP_COUPON_LIST = 78;

  private static final int LAYOUT_SHOP_COUPON_LIST_ITEM = 79;

  private static final int LAYOUT_SHOP_COUPON_USE_DIALOG = 80;

  private static final int LAYOUT_SHOP_FRAGMENT = 81;

  private static final int LAYOUT_SHOP_IMAGE_ITEM = 82;

  private static final int LAYOUT_SHOP_IMAGE_VIEWER = 83;

  private static final int LAYOUT_SHOP_IMAGE_VIEWER_ITEM = 84;

  private static final int LAYOUT_SHOP_LIST = 85;

  private static final int LAYOUT_SHOP_LIST_CATEGORY_CONTAINER = 86;

  private static final int LAYOUT_SHOP_LIST_ITEM = 87;

  private static final int LAYOUT_SHOP_LIST_NOTICE = 88;

  private static final int LAYOUT_SHOP_REPORT_DIALOG = 89;

  private static final int LAYOUT_SHOP_SETTING_FRAGMENT = 90;

  private static final int LAYOUT_SHOP_SETTING_IMAGE_ITEM = 91;

  private static final int LAYOUT_SHOP_SETTING_ITEM = 92;

  private static final int LAYOUT_SHOP_SETTING_LIST = 93;

  private static final int LAYOUT_SHOP_SETTING_SELECT_LOCATION = 94;

  private static final int LAYOUT_STARTUP_AD = 95;

  /**
   * video_contact keeps 96, apart from the other video layouts at 162 through 165.
   */
  private static final int LAYOUT_VIDEO_CONTACT = 96;

  private static final int LAYOUT_SUGGESTION_ITEM = 99;

  /**
   * Starts a run from 161 to 165. The values are arbitrary positive integers and only need to stay
   * distinct from every other LAYOUT constant.
   */
  private static final int LAYOUT_PICKUP_VIDEO_ITEM = 161;

  private static final int LAYOUT_VIDEO_HEADER = 162;

  private static final int LAYOUT_VIDEO_ITEM = 163;

  private static final int LAYOUT_VIDEO_LINK_FRAGMENT = 164;

  private static final int LAYOUT_VIDEO_LIST_FRAGMENT = 165;

  /**
   * 171 is the message layout's own id, distinct from LAYOUT_MESSAGE_DATE_HEADER (46), so the two
   * layouts reach different cases.
   */
  private static final int LAYOUT_MESSAGE = 171;

  /**
   * This name omits underscores, yet the static block pairs it with R.layout.receive_image_item,
   * and its case checks the tag "layout/receive_image_item_0".
   */
  private static final int LAYOUT_RECEIVEIMAGEITEM = 172;

  private static final int LAYOUT_SENDIMAGEITEM = 173;

  /**
   * Declared after 171 to 173 although smaller; the four location constants occupy 130 through
   * 133.
   */
  private static final int LAYOUT_LOCATION_BANNER = 130;

  private static final int LAYOUT_LOCATION_EVENT_BANNER = 131;

  private static final int LAYOUT_LOCATION_FRAGMENT = 132;

  private static final int LAYOUT_LOCATION_USER_ITEM = 133;

  /**
   * Keyed by app resource id (R.layout values), valued by the LAYOUT constants. The initial
   * capacity of 103 equals the number of puts below and of LAYOUT constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(103);

  static {
    // Runs once, when the class initializes, so the table is full before any getDataBinder call
    // reads it. Example: R.layout.album maps to 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.album, LAYOUT_ALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.album_follow_list, LAYOUT_ALBUM_FOLLOW_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.album_follow_list_item, LAYOUT_ALBUM_FOLLOW_LIST_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.album_follower_list, LAYOUT_ALBUM_FOLLOWER_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.album_follower_list_item, LAYOUT_ALBUM_FOLLOWER_LIST_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.album_image_item, LAYOUT_ALBUM_IMAGE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.breeding_filter, LAYOUT_BREEDING_FILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.breeding_slot_fragment, LAYOUT_BREEDING_SLOT_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.breeding_slot_header, LAYOUT_BREEDING_SLOT_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.call_master, LAYOUT_CALL_MASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.call_viewer, LAYOUT_CALL_VIEWER);
    // caution_item maps to 97. Put order carries no meaning; only each key-to-value pair matters.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.caution_item, LAYOUT_CAUTION_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.country, LAYOUT_COUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.create_shop_coupon_fragment, LAYOUT_CREATE_SHOP_COUPON_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.date_time_picker, LAYOUT_DATE_TIME_PICKER);
    // delete_message_item maps to 98, the neighbour of caution_item's 97 and suggestion_item's 99.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.delete_message_item, LAYOUT_DELETE_MESSAGE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.distance, LAYOUT_DISTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.domestic_popular, LAYOUT_DOMESTIC_POPULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.domestic_popular_item, LAYOUT_DOMESTIC_POPULAR_ITEM);
    // edit_shop_coupon_fragment maps to 199, so a lookup of R.layout.edit_shop_coupon_fragment
    // yields 199 and reaches case LAYOUT_EDIT_SHOP_COUPON_FRAGMENT.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.edit_shop_coupon_fragment, LAYOUT_EDIT_SHOP_COUPON_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.evaluation_label, LAYOUT_EVALUATION_LABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.follower_icon, LAYOUT_FOLLOWER_ICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.howling_icon, LAYOUT_HOWLING_ICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.inappropriate_message_view, LAYOUT_INAPPROPRIATE_MESSAGE_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.incoming_call, LAYOUT_INCOMING_CALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.incoming_call_history_item, LAYOUT_INCOMING_CALL_HISTORY_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.initial_information, LAYOUT_INITIAL_INFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.international_popular, LAYOUT_INTERNATIONAL_POPULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.international_popular_item, LAYOUT_INTERNATIONAL_POPULAR_ITEM);
    // locations maps to 32. A put is added with each new layout and must use a LAYOUT constant
    // that has a matching case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.locations, LAYOUT_LOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.login_icon, LAYOUT_LOGIN_ICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.manage_shop_coupon_list, LAYOUT_MANAGE_SHOP_COUPON_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.manage_shop_coupon_list_item, LAYOUT_MANAGE_SHOP_COUPON_LIST_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.match_history, LAYOUT_MATCH_HISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.match_history_change_evaluation_dialog, LAYOUT_MATCH_HISTORY_CHANGE_EVALUATION_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.match_history_date_header, LAYOUT_MATCH_HISTORY_DATE_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.match_history_filter_button_matching, LAYOUT_MATCH_HISTORY_FILTER_BUTTON_MATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.match_history_filter_button_no, LAYOUT_MATCH_HISTORY_FILTER_BUTTON_NO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.match_history_filter_button_yes, LAYOUT_MATCH_HISTORY_FILTER_BUTTON_YES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.match_history_grid, LAYOUT_MATCH_HISTORY_GRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.match_history_induction_premium_dialog, LAYOUT_MATCH_HISTORY_INDUCTION_PREMIUM_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.match_history_matching_dialog, LAYOUT_MATCH_HISTORY_MATCHING_DIALOG);
    // message_date_header maps to 46. The plain message layout is put near the end with 171.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.message_date_header, LAYOUT_MESSAGE_DATE_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.none_message_item, LAYOUT_NONE_MESSAGE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.outgoing_call, LAYOUT_OUTGOING_CALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.outgoing_call_history_item, LAYOUT_OUTGOING_CALL_HISTORY_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.pickup_shop_header, LAYOUT_PICKUP_SHOP_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.pickup_shop_list_item, LAYOUT_PICKUP_SHOP_LIST_ITEM);
    // pickup_view_pager maps to 53, which is why 52 stays unused among these values.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.pickup_view_pager, LAYOUT_PICKUP_VIEW_PAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.popular_header, LAYOUT_POPULAR_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.popular_ticket_fragment, LAYOUT_POPULAR_TICKET_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.popular_ticket_header, LAYOUT_POPULAR_TICKET_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.popular_ticket_product_item, LAYOUT_POPULAR_TICKET_PRODUCT_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.premium_fragment, LAYOUT_PREMIUM_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.premium_header, LAYOUT_PREMIUM_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.premium_product_item, LAYOUT_PREMIUM_PRODUCT_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.profile, LAYOUT_PROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.receive_location_item, LAYOUT_RECEIVE_LOCATION_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.receive_message_item, LAYOUT_RECEIVE_MESSAGE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.search, LAYOUT_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.search_history_item, LAYOUT_SEARCH_HISTORY_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.search_location_user_grid, LAYOUT_SEARCH_LOCATION_USER_GRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.select_call_option, LAYOUT_SELECT_CALL_OPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.select_location, LAYOUT_SELECT_LOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.send_location_item, LAYOUT_SEND_LOCATION_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.send_message_item, LAYOUT_SEND_MESSAGE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.shadow_fragment, LAYOUT_SHADOW_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.shadow_header, LAYOUT_SHADOW_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.shadow_product_item, LAYOUT_SHADOW_PRODUCT_ITEM);
    // shop_category_item maps to 76, the start of the shop block that runs up to 94.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.shop_category_item, LAYOUT_SHOP_CATEGORY_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.shop_coupon_induction_premium_dialog, LAYOUT_SHOP_COUPON_INDUCTION_PREMIUM_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.shop_coupon_list, LAYOUT_SHOP_COUPON_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.shop_coupon_list_item, LAYOUT_SHOP_COUPON_LIST_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.shop_coupon_use_dialog, LAYOUT_SHOP_COUPON_USE_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.shop_fragment, LAYOUT_SHOP_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.shop_image_item, LAYOUT_SHOP_IMAGE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.shop_image_viewer, LAYOUT_SHOP_IMAGE_VIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.shop_image_viewer_item, LAYOUT_SHOP_IMAGE_VIEWER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.shop_list, LAYOUT_SHOP_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.shop_list_category_container, LAYOUT_SHOP_LIST_CATEGORY_CONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.shop_list_item, LAYOUT_SHOP_LIST_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.shop_list_notice, LAYOUT_SHOP_LIST_NOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.shop_report_dialog, LAYOUT_SHOP_REPORT_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.shop_setting_fragment, LAYOUT_SHOP_SETTING_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.shop_setting_image_item, LAYOUT_SHOP_SETTING_IMAGE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.shop_setting_item, LAYOUT_SHOP_SETTING_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.shop_setting_list, LAYOUT_SHOP_SETTING_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.shop_setting_select_location, LAYOUT_SHOP_SETTING_SELECT_LOCATION);
    // startup_ad maps to 95; suggestion_item, put next, maps to 99, not 96.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.startup_ad, LAYOUT_STARTUP_AD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.suggestion_item, LAYOUT_SUGGESTION_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.video_contact, LAYOUT_VIDEO_CONTACT);
    // pickup_video_item maps to 161, although its put sits between video_contact (96) and
    // video_header (162).
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.pickup_video_item, LAYOUT_PICKUP_VIDEO_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.video_header, LAYOUT_VIDEO_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.video_item, LAYOUT_VIDEO_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.video_link_fragment, LAYOUT_VIDEO_LINK_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.video_list_fragment, LAYOUT_VIDEO_LIST_FRAGMENT);
    // message maps to 171. Resource names and internal ids are unrelated, so sorting either list
    // changes nothing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.message, LAYOUT_MESSAGE);
    // receive_image_item maps to LAYOUT_RECEIVEIMAGEITEM (172), and send_image_item on the next
    // line maps to 173.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.receive_image_item, LAYOUT_RECEIVEIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.send_image_item, LAYOUT_SENDIMAGEITEM);
    // location_banner maps to 130; the four location layouts fill 130 through 133.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.location_banner, LAYOUT_LOCATION_BANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.location_event_banner, LAYOUT_LOCATION_EVENT_BANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.location_fragment, LAYOUT_LOCATION_FRAGMENT);
    // The 103rd and last put. A new layout also needs a LAYOUT constant, a switch case and an
    // InnerLayoutIdLookup entry, or one of the lookups misses.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.bravoro.alligatorxx.R.layout.location_user_item, LAYOUT_LOCATION_USER_ITEM);
  }

  /**
   * Returns a new binding for a single root view, or null when the layout id is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. component is passed unchanged to the binding's constructor, and the
   * view itself is not checked for null. It throws when the layout is known but the root tag is
   * missing or different.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0. Example: a layout id absent from the table gives 0, while
    // R.layout.shop_list gives 85.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The 0 result for missing keys is why this tests greater than 0 and why no LAYOUT constant
    // may be 0 or negative.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id matches, so views of layouts outside this table are
      // never inspected.
      final Object tag = view.getTag();
      // A layout known here but a view without a tag cannot be checked against its expected
      // string, so this fails loudly instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value stored in INTERNAL_LAYOUT_ID_LOOKUP is one of the case labels below. There is
      // no default, so a positive id without a case would fall through to the final return null.
      switch(localizedLayoutId) {
        // Trace: R.layout.album gives 2, which lands here. The tag "layout/album_0" returns an
        // AlbumBindingImpl, and any other tag throws.
        case  LAYOUT_ALBUM: {
          // The literal is the receiver of equals, so a tag of any other type, such as an Integer,
          // compares false and reaches the throw rather than a ClassCastException.
          if ("layout/album_0".equals(tag)) {
            return new AlbumBindingImpl(component, view);
          }
          // Concatenation prints the tag through its toString. A tag of "layout/album_1" produces
          // the message ending "Received: layout/album_1".
          throw new IllegalArgumentException("The tag for album is invalid. Received: " + tag);
        }
        // Internal id 3. Only the exact string "layout/album_follow_list_0" is accepted; matching
        // is case-sensitive and allows no extra prefix or suffix.
        case  LAYOUT_ALBUM_FOLLOW_LIST: {
          if ("layout/album_follow_list_0".equals(tag)) {
            return new AlbumFollowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for album_follow_list is invalid. Received: " + tag);
        }
        // Id 4. Every case follows the same shape: one exact tag string, one binding constructor,
        // and an IllegalArgumentException for anything else.
        case  LAYOUT_ALBUM_FOLLOW_LIST_ITEM: {
          if ("layout/album_follow_list_item_0".equals(tag)) {
            return new AlbumFollowListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for album_follow_list_item is invalid. Received: " + tag);
        }
        // Id 5, for album_follower_list; a tag for album_follow_list, id 3, would not match here
        // and would throw.
        case  LAYOUT_ALBUM_FOLLOWER_LIST: {
          if ("layout/album_follower_list_0".equals(tag)) {
            return new AlbumFollowerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for album_follower_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ALBUM_FOLLOWER_LIST_ITEM: {
          if ("layout/album_follower_list_item_0".equals(tag)) {
            return new AlbumFollowerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for album_follower_list_item is invalid. Received: " + tag);
        }
        // Id 7. Each case returns from inside its block or throws, so control never falls into the
        // next case.
        case  LAYOUT_ALBUM_IMAGE_ITEM: {
          if ("layout/album_image_item_0".equals(tag)) {
            return new AlbumImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for album_image_item is invalid. Received: " + tag);
        }
        // Id 8. The tag string adds the "layout/" prefix and "_0" suffix to the resource name
        // breeding_filter.
        case  LAYOUT_BREEDING_FILTER: {
          if ("layout/breeding_filter_0".equals(tag)) {
            return new BreedingFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for breeding_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_BREEDING_SLOT_FRAGMENT: {
          if ("layout/breeding_slot_fragment_0".equals(tag)) {
            return new BreedingSlotFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for breeding_slot_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BREEDING_SLOT_HEADER: {
          if ("layout/breeding_slot_header_0".equals(tag)) {
            return new BreedingSlotHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for breeding_slot_header is invalid. Received: " + tag);
        }
        // Id 11, from call_master. The following case, id 12, handles call_viewer with its own tag
        // string.
        case  LAYOUT_CALL_MASTER: {
          if ("layout/call_master_0".equals(tag)) {
            return new CallMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for call_master is invalid. Received: " + tag);
        }
        case  LAYOUT_CALL_VIEWER: {
          if ("layout/call_viewer_0".equals(tag)) {
            return new CallViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for call_viewer is invalid. Received: " + tag);
        }
        // Reached for id 97 although written between 12 and 13; switch order is irrelevant for
        // integer labels.
        case  LAYOUT_CAUTION_ITEM: {
          if ("layout/caution_item_0".equals(tag)) {
            return new CautionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for caution_item is invalid. Received: " + tag);
        }
        // Id 13. "layout/country_0" returns CountryBindingImpl; a null tag never gets here because
        // the earlier check throws first.
        case  LAYOUT_COUNTRY: {
          if ("layout/country_0".equals(tag)) {
            return new CountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for country is invalid. Received: " + tag);
        }
        // Id 14. The tag must be "layout/create_shop_coupon_fragment_0"; the edit variant, id 199,
        // has its own case further down.
        case  LAYOUT_CREATE_SHOP_COUPON_FRAGMENT: {
          if ("layout/create_shop_coupon_fragment_0".equals(tag)) {
            return new CreateShopCouponFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_shop_coupon_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DATE_TIME_PICKER: {
          if ("layout/date_time_picker_0".equals(tag)) {
            return new DateTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for date_time_picker is invalid. Received: " + tag);
        }
        // Id 98. delete_message_item gets its own binding class, separate from the send and
        // receive message layouts.
        case  LAYOUT_DELETE_MESSAGE_ITEM: {
          if ("layout/delete_message_item_0".equals(tag)) {
            return new DeleteMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_message_item is invalid. Received: " + tag);
        }
        // Id 16. The tag "layout/distance_0" returns DistanceBindingImpl.
        case  LAYOUT_DISTANCE: {
          if ("layout/distance_0".equals(tag)) {
            return new DistanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for distance is invalid. Received: " + tag);
        }
        case  LAYOUT_DOMESTIC_POPULAR: {
          if ("layout/domestic_popular_0".equals(tag)) {
            return new DomesticPopularBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for domestic_popular is invalid. Received: " + tag);
        }
        case  LAYOUT_DOMESTIC_POPULAR_ITEM: {
          if ("layout/domestic_popular_item_0".equals(tag)) {
            return new DomesticPopularItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for domestic_popular_item is invalid. Received: " + tag);
        }
        // Reached for id 199, the largest constant. The tag must be
        // "layout/edit_shop_coupon_fragment_0".
        case  LAYOUT_EDIT_SHOP_COUPON_FRAGMENT: {
          if ("layout/edit_shop_coupon_fragment_0".equals(tag)) {
            return new EditShopCouponFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_shop_coupon_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EVALUATION_LABEL: {
          if ("layout/evaluation_label_0".equals(tag)) {
            return new EvaluationLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluation_label is invalid. Received: " + tag);
        }
        // Id 20. The tag "layout/follower_icon_0" returns FollowerIconBindingImpl; an empty-string
        // tag is not null, so it reaches the throw below.
        case  LAYOUT_FOLLOWER_ICON: {
          if ("layout/follower_icon_0".equals(tag)) {
            return new FollowerIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follower_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_HOWLING_ICON: {
          if ("layout/howling_icon_0".equals(tag)) {
            return new HowlingIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for howling_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_INAPPROPRIATE_MESSAGE_VIEW: {
          if ("layout/inappropriate_message_view_0".equals(tag)) {
            return new InappropriateMessageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inappropriate_message_view is invalid. Received: " + tag);
        }
        // Id 23. incoming_call and incoming_call_history_item (24) are separate layouts with
        // separate tags and bindings.
        case  LAYOUT_INCOMING_CALL: {
          if ("layout/incoming_call_0".equals(tag)) {
            return new IncomingCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for incoming_call is invalid. Received: " + tag);
        }
        case  LAYOUT_INCOMING_CALL_HISTORY_ITEM: {
          if ("layout/incoming_call_history_item_0".equals(tag)) {
            return new IncomingCallHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for incoming_call_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INITIAL_INFORMATION: {
          if ("layout/initial_information_0".equals(tag)) {
            return new InitialInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for initial_information is invalid. Received: " + tag);
        }
        // Id 26, the international counterpart of domestic_popular at 17; each has its own tag
        // string.
        case  LAYOUT_INTERNATIONAL_POPULAR: {
          if ("layout/international_popular_0".equals(tag)) {
            return new InternationalPopularBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for international_popular is invalid. Received: " + tag);
        }
        case  LAYOUT_INTERNATIONAL_POPULAR_ITEM: {
          if ("layout/international_popular_item_0".equals(tag)) {
            return new InternationalPopularItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for international_popular_item is invalid. Received: " + tag);
        }
        // Id 32, the first value after the unused 28 to 31.
        case  LAYOUT_LOCATIONS: {
          if ("layout/locations_0".equals(tag)) {
            return new LocationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locations is invalid. Received: " + tag);
        }
        // Id 33. The tag "layout/login_icon_0" returns LoginIconBindingImpl.
        case  LAYOUT_LOGIN_ICON: {
          if ("layout/login_icon_0".equals(tag)) {
            return new LoginIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_MANAGE_SHOP_COUPON_LIST: {
          if ("layout/manage_shop_coupon_list_0".equals(tag)) {
            return new ManageShopCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for manage_shop_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MANAGE_SHOP_COUPON_LIST_ITEM: {
          if ("layout/manage_shop_coupon_list_item_0".equals(tag)) {
            return new ManageShopCouponListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for manage_shop_coupon_list_item is invalid. Received: " + tag);
        }
        // Id 36 begins the match_history cases, which run through 44; each accepts only its own
        // tag string.
        case  LAYOUT_MATCH_HISTORY: {
          if ("layout/match_history_0".equals(tag)) {
            return new MatchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_history is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCH_HISTORY_CHANGE_EVALUATION_DIALOG: {
          if ("layout/match_history_change_evaluation_dialog_0".equals(tag)) {
            return new MatchHistoryChangeEvaluationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_history_change_evaluation_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCH_HISTORY_DATE_HEADER: {
          if ("layout/match_history_date_header_0".equals(tag)) {
            return new MatchHistoryDateHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_history_date_header is invalid. Received: " + tag);
        }
        // Ids 39, 40 and 41 are three filter-button layouts; a view from one passed with another's
        // layout id fails its tag check.
        case  LAYOUT_MATCH_HISTORY_FILTER_BUTTON_MATCHING: {
          if ("layout/match_history_filter_button_matching_0".equals(tag)) {
            return new MatchHistoryFilterButtonMatchingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_history_filter_button_matching is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCH_HISTORY_FILTER_BUTTON_NO: {
          if ("layout/match_history_filter_button_no_0".equals(tag)) {
            return new MatchHistoryFilterButtonNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_history_filter_button_no is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCH_HISTORY_FILTER_BUTTON_YES: {
          if ("layout/match_history_filter_button_yes_0".equals(tag)) {
            return new MatchHistoryFilterButtonYesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_history_filter_button_yes is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCH_HISTORY_GRID: {
          if ("layout/match_history_grid_0".equals(tag)) {
            return new MatchHistoryGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_history_grid is invalid. Received: " + tag);
        }
        // Id 43. The tag "layout/match_history_induction_premium_dialog_0" returns
        // MatchHistoryInductionPremiumDialogBindingImpl.
        case  LAYOUT_MATCH_HISTORY_INDUCTION_PREMIUM_DIALOG: {
          if ("layout/match_history_induction_premium_dialog_0".equals(tag)) {
            return new MatchHistoryInductionPremiumDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_history_induction_premium_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCH_HISTORY_MATCHING_DIALOG: {
          if ("layout/match_history_matching_dialog_0".equals(tag)) {
            return new MatchHistoryMatchingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_history_matching_dialog is invalid. Received: " + tag);
        }
        // Id 46. The message layout itself is handled later, under 171.
        case  LAYOUT_MESSAGE_DATE_HEADER: {
          if ("layout/message_date_header_0".equals(tag)) {
            return new MessageDateHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_date_header is invalid. Received: " + tag);
        }
        // Id 47. A none_message_item root with its expected tag returns
        // NoneMessageItemBindingImpl.
        case  LAYOUT_NONE_MESSAGE_ITEM: {
          if ("layout/none_message_item_0".equals(tag)) {
            return new NoneMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for none_message_item is invalid. Received: " + tag);
        }
        // Id 48. outgoing_call and outgoing_call_history_item (49) are separate layouts, as on the
        // incoming side.
        case  LAYOUT_OUTGOING_CALL: {
          if ("layout/outgoing_call_0".equals(tag)) {
            return new OutgoingCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for outgoing_call is invalid. Received: " + tag);
        }
        case  LAYOUT_OUTGOING_CALL_HISTORY_ITEM: {
          if ("layout/outgoing_call_history_item_0".equals(tag)) {
            return new OutgoingCallHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for outgoing_call_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKUP_SHOP_HEADER: {
          if ("layout/pickup_shop_header_0".equals(tag)) {
            return new PickupShopHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pickup_shop_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKUP_SHOP_LIST_ITEM: {
          if ("layout/pickup_shop_list_item_0".equals(tag)) {
            return new PickupShopListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pickup_shop_list_item is invalid. Received: " + tag);
        }
        // Id 53. The tag "layout/pickup_view_pager_0" returns PickupViewPagerBindingImpl.
        case  LAYOUT_PICKUP_VIEW_PAGER: {
          if ("layout/pickup_view_pager_0".equals(tag)) {
            return new PickupViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pickup_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_POPULAR_HEADER: {
          if ("layout/popular_header_0".equals(tag)) {
            return new PopularHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popular_header is invalid. Received: " + tag);
        }
        // Id 55. The popular_ticket cases span 55 to 57, and popular_header before them is 54.
        case  LAYOUT_POPULAR_TICKET_FRAGMENT: {
          if ("layout/popular_ticket_fragment_0".equals(tag)) {
            return new PopularTicketFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popular_ticket_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_POPULAR_TICKET_HEADER: {
          if ("layout/popular_ticket_header_0".equals(tag)) {
            return new PopularTicketHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popular_ticket_header is invalid. Received: " + tag);
        }
        case  LAYOUT_POPULAR_TICKET_PRODUCT_ITEM: {
          if ("layout/popular_ticket_product_item_0".equals(tag)) {
            return new PopularTicketProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popular_ticket_product_item is invalid. Received: " + tag);
        }
        // Id 58. The premium cases span 58 to 60.
        case  LAYOUT_PREMIUM_FRAGMENT: {
          if ("layout/premium_fragment_0".equals(tag)) {
            return new PremiumFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for premium_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PREMIUM_HEADER: {
          if ("layout/premium_header_0".equals(tag)) {
            return new PremiumHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for premium_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PREMIUM_PRODUCT_ITEM: {
          if ("layout/premium_product_item_0".equals(tag)) {
            return new PremiumProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for premium_product_item is invalid. Received: " + tag);
        }
        // Id 61. The tag "layout/profile_0" returns ProfileBindingImpl.
        case  LAYOUT_PROFILE: {
          if ("layout/profile_0".equals(tag)) {
            return new ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile is invalid. Received: " + tag);
        }
        // Id 63. receive_location_item is distinct from receive_message_item (64) and
        // receive_image_item (172).
        case  LAYOUT_RECEIVE_LOCATION_ITEM: {
          if ("layout/receive_location_item_0".equals(tag)) {
            return new ReceiveLocationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receive_location_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIVE_MESSAGE_ITEM: {
          if ("layout/receive_message_item_0".equals(tag)) {
            return new ReceiveMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receive_message_item is invalid. Received: " + tag);
        }
        // Id 65. The tag "layout/search_0" returns SearchBindingImpl.
        case  LAYOUT_SEARCH: {
          if ("layout/search_0".equals(tag)) {
            return new SearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCH_HISTORY_ITEM: {
          if ("layout/search_history_item_0".equals(tag)) {
            return new SearchHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCH_LOCATION_USER_GRID: {
          if ("layout/search_location_user_grid_0".equals(tag)) {
            return new SearchLocationUserGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_location_user_grid is invalid. Received: " + tag);
        }
        // Id 68. The tag "layout/select_call_option_0" returns SelectCallOptionBindingImpl.
        case  LAYOUT_SELECT_CALL_OPTION: {
          if ("layout/select_call_option_0".equals(tag)) {
            return new SelectCallOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_call_option is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECT_LOCATION: {
          if ("layout/select_location_0".equals(tag)) {
            return new SelectLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_location is invalid. Received: " + tag);
        }
        // Id 71. The send layouts are 71 and 72 here, plus send_image_item at 173.
        case  LAYOUT_SEND_LOCATION_ITEM: {
          if ("layout/send_location_item_0".equals(tag)) {
            return new SendLocationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for send_location_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEND_MESSAGE_ITEM: {
          if ("layout/send_message_item_0".equals(tag)) {
            return new SendMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for send_message_item is invalid. Received: " + tag);
        }
        // Id 73. The shadow cases span 73 to 75.
        case  LAYOUT_SHADOW_FRAGMENT: {
          if ("layout/shadow_fragment_0".equals(tag)) {
            return new ShadowFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shadow_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHADOW_HEADER: {
          if ("layout/shadow_header_0".equals(tag)) {
            return new ShadowHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shadow_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SHADOW_PRODUCT_ITEM: {
          if ("layout/shadow_product_item_0".equals(tag)) {
            return new ShadowProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shadow_product_item is invalid. Received: " + tag);
        }
        // Id 76 starts the shop cases, which run without gaps to 94.
        case  LAYOUT_SHOP_CATEGORY_ITEM: {
          if ("layout/shop_category_item_0".equals(tag)) {
            return new ShopCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOP_COUPON_INDUCTION_PREMIUM_DIALOG: {
          if ("layout/shop_coupon_induction_premium_dialog_0".equals(tag)) {
            return new ShopCouponInductionPremiumDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_coupon_induction_premium_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOP_COUPON_LIST: {
          if ("layout/shop_coupon_list_0".equals(tag)) {
            return new ShopCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOP_COUPON_LIST_ITEM: {
          if ("layout/shop_coupon_list_item_0".equals(tag)) {
            return new ShopCouponListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_coupon_list_item is invalid. Received: " + tag);
        }
        // Id 80. The tag "layout/shop_coupon_use_dialog_0" returns ShopCouponUseDialogBindingImpl.
        case  LAYOUT_SHOP_COUPON_USE_DIALOG: {
          if ("layout/shop_coupon_use_dialog_0".equals(tag)) {
            return new ShopCouponUseDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_coupon_use_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOP_FRAGMENT: {
          if ("layout/shop_fragment_0".equals(tag)) {
            return new ShopFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOP_IMAGE_ITEM: {
          if ("layout/shop_image_item_0".equals(tag)) {
            return new ShopImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_image_item is invalid. Received: " + tag);
        }
        // Id 83. shop_image_viewer and shop_image_viewer_item (84) are told apart only by their
        // layout ids and tags.
        case  LAYOUT_SHOP_IMAGE_VIEWER: {
          if ("layout/shop_image_viewer_0".equals(tag)) {
            return new ShopImageViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_image_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOP_IMAGE_VIEWER_ITEM: {
          if ("layout/shop_image_viewer_item_0".equals(tag)) {
            return new ShopImageViewerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_image_viewer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOP_LIST: {
          if ("layout/shop_list_0".equals(tag)) {
            return new ShopListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOP_LIST_CATEGORY_CONTAINER: {
          if ("layout/shop_list_category_container_0".equals(tag)) {
            return new ShopListCategoryContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_list_category_container is invalid. Received: " + tag);
        }
        // Id 87. The tag "layout/shop_list_item_0" returns ShopListItemBindingImpl.
        case  LAYOUT_SHOP_LIST_ITEM: {
          if ("layout/shop_list_item_0".equals(tag)) {
            return new ShopListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOP_LIST_NOTICE: {
          if ("layout/shop_list_notice_0".equals(tag)) {
            return new ShopListNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_list_notice is invalid. Received: " + tag);
        }
        // Id 89. The tag "layout/shop_report_dialog_0" returns ShopReportDialogBindingImpl.
        case  LAYOUT_SHOP_REPORT_DIALOG: {
          if ("layout/shop_report_dialog_0".equals(tag)) {
            return new ShopReportDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_report_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOP_SETTING_FRAGMENT: {
          if ("layout/shop_setting_fragment_0".equals(tag)) {
            return new ShopSettingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_setting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOP_SETTING_IMAGE_ITEM: {
          if ("layout/shop_setting_image_item_0".equals(tag)) {
            return new ShopSettingImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_setting_image_item is invalid. Received: " + tag);
        }
        // Id 92. The tag "layout/shop_setting_item_0" returns ShopSettingItemBindingImpl.
        case  LAYOUT_SHOP_SETTING_ITEM: {
          if ("layout/shop_setting_item_0".equals(tag)) {
            return new ShopSettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOP_SETTING_LIST: {
          if ("layout/shop_setting_list_0".equals(tag)) {
            return new ShopSettingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_setting_list is invalid. Received: " + tag);
        }
        // Id 94, the last of the shop block.
        case  LAYOUT_SHOP_SETTING_SELECT_LOCATION: {
          if ("layout/shop_setting_select_location_0".equals(tag)) {
            return new ShopSettingSelectLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_setting_select_location is invalid. Received: " + tag);
        }
        // Id 95. The tag "layout/startup_ad_0" returns StartupAdBindingImpl.
        case  LAYOUT_STARTUP_AD: {
          if ("layout/startup_ad_0".equals(tag)) {
            return new StartupAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for startup_ad is invalid. Received: " + tag);
        }
        // Id 99, whose put comes between startup_ad (95) and video_contact (96).
        case  LAYOUT_SUGGESTION_ITEM: {
          if ("layout/suggestion_item_0".equals(tag)) {
            return new SuggestionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for suggestion_item is invalid. Received: " + tag);
        }
        // Id 96. video_contact is handled apart from the video run at 162 to 165.
        case  LAYOUT_VIDEO_CONTACT: {
          if ("layout/video_contact_0".equals(tag)) {
            return new VideoContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_contact is invalid. Received: " + tag);
        }
        // Id 161. The pickup video item joins the other pickup layouts only by name, not by
        // number.
        case  LAYOUT_PICKUP_VIDEO_ITEM: {
          if ("layout/pickup_video_item_0".equals(tag)) {
            return new PickupVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pickup_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEO_HEADER: {
          if ("layout/video_header_0".equals(tag)) {
            return new VideoHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEO_ITEM: {
          if ("layout/video_item_0".equals(tag)) {
            return new VideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_item is invalid. Received: " + tag);
        }
        // Id 164. The tag "layout/video_link_fragment_0" returns VideoLinkFragmentBindingImpl.
        case  LAYOUT_VIDEO_LINK_FRAGMENT: {
          if ("layout/video_link_fragment_0".equals(tag)) {
            return new VideoLinkFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_link_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEO_LIST_FRAGMENT: {
          if ("layout/video_list_fragment_0".equals(tag)) {
            return new VideoListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_list_fragment is invalid. Received: " + tag);
        }
        // Id 171. This case handles the message layout; message_date_header (46) and the message
        // item layouts have separate cases.
        case  LAYOUT_MESSAGE: {
          if ("layout/message_0".equals(tag)) {
            return new MessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message is invalid. Received: " + tag);
        }
        // Id 172. The name LAYOUT_RECEIVEIMAGEITEM is used as it stands; its tag is
        // "layout/receive_image_item_0".
        case  LAYOUT_RECEIVEIMAGEITEM: {
          if ("layout/receive_image_item_0".equals(tag)) {
            // Fully qualified because ReceiveImageItemBindingImpl is not among this file's
            // imports; a bare name here would not compile.
            return new jp.co.bravoro.alligatorxx.databinding.ReceiveImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receive_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SENDIMAGEITEM: {
          if ("layout/send_image_item_0".equals(tag)) {
            // Fully qualified for the same reason: SendImageItemBindingImpl has no import in this
            // file.
            return new jp.co.bravoro.alligatorxx.databinding.SendImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for send_image_item is invalid. Received: " + tag);
        }
        // Id 130 starts the location cases, which run through 133.
        case  LAYOUT_LOCATION_BANNER: {
          if ("layout/location_banner_0".equals(tag)) {
            return new LocationBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATION_EVENT_BANNER: {
          if ("layout/location_event_banner_0".equals(tag)) {
            return new LocationEventBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_event_banner is invalid. Received: " + tag);
        }
        // Id 132. The tag "layout/location_fragment_0" returns LocationFragmentBindingImpl.
        case  LAYOUT_LOCATION_FRAGMENT: {
          if ("layout/location_fragment_0".equals(tag)) {
            return new LocationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_fragment is invalid. Received: " + tag);
        }
        // Id 133, the last case; a new layout's case can go anywhere in the switch.
        case  LAYOUT_LOCATION_USER_ITEM: {
          if ("layout/location_user_item_0".equals(tag)) {
            return new LocationUserItemBindingImpl(component, view);
          }
          // Last throw. Like the others it fires only after the layout id matched, so an
          // IllegalArgumentException here points at the view's tag, not at an unknown layout.
          throw new IllegalArgumentException("The tag for location_user_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table. null tells the caller this mapper has
    // no binding for the id, rather than signalling an error.
    return null;
  }

  /**
   * The multi-root form of the lookup, for a layout whose binding spans several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null before any lookup, which also keeps the views[0] read
    // below from going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same 0-means-missing lookup as the single-view form.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other entries are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view form, a known layout whose first view has no tag throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this class has a case here, so after the tag check control always falls
      // through to the return below.
      switch(localizedLayoutId) {
      }
    }
    // Returned for every call that gets past the checks above, whether the layout id is known or
    // not.
    return null;
  }

  /**
   * Resolves a root-view tag string back to its layout resource id, using 0 to mean not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, matching the not-found value below.
    if (tag == null) {
      return 0;
    }
    // The first call here initializes InnerLayoutIdLookup, filling its map. Example:
    // "layout/album_0" yields R.layout.album, and "layout/album_1" yields null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because unboxing a null Integer would throw NullPointerException; a
    // missing tag becomes 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its variable name, or null when the id has no entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. Example: 43 gives "viewmodel", 42 gives
    // "viewModel", and 46 or -1 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the other mappers the app's mapper relies on. Here the list has one entry, the base
   * adapters mapper from the data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Builds a fresh mapper instance on each call, so repeated calls return separate objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its table is built on the class's first use, which comes from
   * convertBrIdToString, and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 46 equals the entries below, one for each id from 0 through 45.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(46);

    static {
      // Each key must equal the BR constant of the same name: BR._all is 0, so key 0 maps to
      // "_all".
      sKeys.put(0, "_all");
      sKeys.put(1, "advertisementViewModel");
      sKeys.put(2, "age");
      sKeys.put(3, "breedingSlotProductItemViewModel");
      sKeys.put(4, "breedingSlotViewModel");
      sKeys.put(5, "callMasterViewModel");
      sKeys.put(6, "callUserPermission");
      sKeys.put(7, "callViewerViewModel");
      sKeys.put(8, "clickListener");
      sKeys.put(9, "countryId");
      sKeys.put(10, "createShopCouponViewModel");
      sKeys.put(11, "distance");
      sKeys.put(12, "editShopCouponViewModel");
      sKeys.put(13, "filterButtonClickListener");
      sKeys.put(14, "header");
      sKeys.put(15, "headerTitle");
      sKeys.put(16, "height");
      sKeys.put(17, "howlingType");
      sKeys.put(18, "incomingCallViewModel");
      sKeys.put(19, "isBreeding");
      sKeys.put(20, "isFavorite");
      sKeys.put(21, "locationViewModel");
      sKeys.put(22, "loginDate");
      sKeys.put(23, "manageShopListViewModel");
      sKeys.put(24, "matchHistoryViewModel");
      // 25 maps to "message", the same number as BR.message; a variable name and a layout name can
      // coincide without clashing, since they live in separate tables.
      sKeys.put(25, "message");
      sKeys.put(26, "onMessageClickListener");
      sKeys.put(27, "outgoingCallViewModel");
      sKeys.put(28, "popularTicketItemViewModel");
      sKeys.put(29, "popularTicketViewModel");
      sKeys.put(30, "premiumProductItemViewModel");
      sKeys.put(31, "premiumViewModel");
      // The spelling matches BR.searcViewModel exactly, so the name returned for 32 is
      // "searcViewModel".
      sKeys.put(32, "searcViewModel");
      sKeys.put(33, "selectCallTypeViewModel");
      sKeys.put(34, "shadowProductItemViewModel");
      sKeys.put(35, "shadowViewModel");
      sKeys.put(36, "shopCoupon");
      sKeys.put(37, "shopCouponInductionPremiumDialogViewModel");
      sKeys.put(38, "shopCouponUseDialogViewModel");
      sKeys.put(39, "shopListItemViewModel");
      sKeys.put(40, "shopListViewModel");
      sKeys.put(41, "shopSettingItemViewModel");
      // Two entries differ only in case: 42 is "viewModel" and 43 is "viewmodel", each matching
      // its own BR constant.
      sKeys.put(42, "viewModel");
      sKeys.put(43, "viewmodel");
      sKeys.put(44, "weight");
      // The last entry, 45, breaks alphabetical order just as BR.evaluationType does; the keys
      // still run 0 to 45 with no gaps.
      sKeys.put(45, "evaluationType");
    }
  }

  /**
   * A holder class initialized on the first getLayoutId call; its map is the reverse of the tag
   * checks in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by tag string, valued by resource id, with one entry per layout in
     * INTERNAL_LAYOUT_ID_LOOKUP: 103 in all.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(103);

    static {
      // Round trip: "layout/album_0" gives R.layout.album here, INTERNAL_LAYOUT_ID_LOOKUP turns
      // that into 2, and case 2 expects the same "layout/album_0" tag.
      sKeys.put("layout/album_0", jp.co.bravoro.alligatorxx.R.layout.album);
      sKeys.put("layout/album_follow_list_0", jp.co.bravoro.alligatorxx.R.layout.album_follow_list);
      sKeys.put("layout/album_follow_list_item_0", jp.co.bravoro.alligatorxx.R.layout.album_follow_list_item);
      sKeys.put("layout/album_follower_list_0", jp.co.bravoro.alligatorxx.R.layout.album_follower_list);
      sKeys.put("layout/album_follower_list_item_0", jp.co.bravoro.alligatorxx.R.layout.album_follower_list_item);
      sKeys.put("layout/album_image_item_0", jp.co.bravoro.alligatorxx.R.layout.album_image_item);
      sKeys.put("layout/breeding_filter_0", jp.co.bravoro.alligatorxx.R.layout.breeding_filter);
      sKeys.put("layout/breeding_slot_fragment_0", jp.co.bravoro.alligatorxx.R.layout.breeding_slot_fragment);
      sKeys.put("layout/breeding_slot_header_0", jp.co.bravoro.alligatorxx.R.layout.breeding_slot_header);
      sKeys.put("layout/call_master_0", jp.co.bravoro.alligatorxx.R.layout.call_master);
      sKeys.put("layout/call_viewer_0", jp.co.bravoro.alligatorxx.R.layout.call_viewer);
      // "layout/caution_item_0" gives R.layout.caution_item, which INTERNAL_LAYOUT_ID_LOOKUP turns
      // into 97.
      sKeys.put("layout/caution_item_0", jp.co.bravoro.alligatorxx.R.layout.caution_item);
      sKeys.put("layout/country_0", jp.co.bravoro.alligatorxx.R.layout.country);
      sKeys.put("layout/create_shop_coupon_fragment_0", jp.co.bravoro.alligatorxx.R.layout.create_shop_coupon_fragment);
      sKeys.put("layout/date_time_picker_0", jp.co.bravoro.alligatorxx.R.layout.date_time_picker);
      sKeys.put("layout/delete_message_item_0", jp.co.bravoro.alligatorxx.R.layout.delete_message_item);
      sKeys.put("layout/distance_0", jp.co.bravoro.alligatorxx.R.layout.distance);
      sKeys.put("layout/domestic_popular_0", jp.co.bravoro.alligatorxx.R.layout.domestic_popular);
      sKeys.put("layout/domestic_popular_item_0", jp.co.bravoro.alligatorxx.R.layout.domestic_popular_item);
      // "layout/edit_shop_coupon_fragment_0" resolves to the layout with internal id 199. A key
      // typed differently from the case's literal would make getLayoutId return 0 for a tag that
      // getDataBinder accepts.
      sKeys.put("layout/edit_shop_coupon_fragment_0", jp.co.bravoro.alligatorxx.R.layout.edit_shop_coupon_fragment);
      sKeys.put("layout/evaluation_label_0", jp.co.bravoro.alligatorxx.R.layout.evaluation_label);
      sKeys.put("layout/follower_icon_0", jp.co.bravoro.alligatorxx.R.layout.follower_icon);
      sKeys.put("layout/howling_icon_0", jp.co.bravoro.alligatorxx.R.layout.howling_icon);
      sKeys.put("layout/inappropriate_message_view_0", jp.co.bravoro.alligatorxx.R.layout.inappropriate_message_view);
      sKeys.put("layout/incoming_call_0", jp.co.bravoro.alligatorxx.R.layout.incoming_call);
      sKeys.put("layout/incoming_call_history_item_0", jp.co.bravoro.alligatorxx.R.layout.incoming_call_history_item);
      sKeys.put("layout/initial_information_0", jp.co.bravoro.alligatorxx.R.layout.initial_information);
      sKeys.put("layout/international_popular_0", jp.co.bravoro.alligatorxx.R.layout.international_popular);
      sKeys.put("layout/international_popular_item_0", jp.co.bravoro.alligatorxx.R.layout.international_popular_item);
      sKeys.put("layout/locations_0", jp.co.bravoro.alligatorxx.R.layout.locations);
      sKeys.put("layout/login_icon_0", jp.co.bravoro.alligatorxx.R.layout.login_icon);
      sKeys.put("layout/manage_shop_coupon_list_0", jp.co.bravoro.alligatorxx.R.layout.manage_shop_coupon_list);
      sKeys.put("layout/manage_shop_coupon_list_item_0", jp.co.bravoro.alligatorxx.R.layout.manage_shop_coupon_list_item);
      sKeys.put("layout/match_history_0", jp.co.bravoro.alligatorxx.R.layout.match_history);
      sKeys.put("layout/match_history_change_evaluation_dialog_0", jp.co.bravoro.alligatorxx.R.layout.match_history_change_evaluation_dialog);
      sKeys.put("layout/match_history_date_header_0", jp.co.bravoro.alligatorxx.R.layout.match_history_date_header);
      sKeys.put("layout/match_history_filter_button_matching_0", jp.co.bravoro.alligatorxx.R.layout.match_history_filter_button_matching);
      sKeys.put("layout/match_history_filter_button_no_0", jp.co.bravoro.alligatorxx.R.layout.match_history_filter_button_no);
      sKeys.put("layout/match_history_filter_button_yes_0", jp.co.bravoro.alligatorxx.R.layout.match_history_filter_button_yes);
      sKeys.put("layout/match_history_grid_0", jp.co.bravoro.alligatorxx.R.layout.match_history_grid);
      sKeys.put("layout/match_history_induction_premium_dialog_0", jp.co.bravoro.alligatorxx.R.layout.match_history_induction_premium_dialog);
      sKeys.put("layout/match_history_matching_dialog_0", jp.co.bravoro.alligatorxx.R.layout.match_history_matching_dialog);
      // "layout/message_date_header_0" and "layout/message_0" (further down) are separate keys, so
      // each tag resolves to its own layout.
      sKeys.put("layout/message_date_header_0", jp.co.bravoro.alligatorxx.R.layout.message_date_header);
      sKeys.put("layout/none_message_item_0", jp.co.bravoro.alligatorxx.R.layout.none_message_item);
      sKeys.put("layout/outgoing_call_0", jp.co.bravoro.alligatorxx.R.layout.outgoing_call);
      sKeys.put("layout/outgoing_call_history_item_0", jp.co.bravoro.alligatorxx.R.layout.outgoing_call_history_item);
      sKeys.put("layout/pickup_shop_header_0", jp.co.bravoro.alligatorxx.R.layout.pickup_shop_header);
      sKeys.put("layout/pickup_shop_list_item_0", jp.co.bravoro.alligatorxx.R.layout.pickup_shop_list_item);
      sKeys.put("layout/pickup_view_pager_0", jp.co.bravoro.alligatorxx.R.layout.pickup_view_pager);
      sKeys.put("layout/popular_header_0", jp.co.bravoro.alligatorxx.R.layout.popular_header);
      sKeys.put("layout/popular_ticket_fragment_0", jp.co.bravoro.alligatorxx.R.layout.popular_ticket_fragment);
      sKeys.put("layout/popular_ticket_header_0", jp.co.bravoro.alligatorxx.R.layout.popular_ticket_header);
      sKeys.put("layout/popular_ticket_product_item_0", jp.co.bravoro.alligatorxx.R.layout.popular_ticket_product_item);
      sKeys.put("layout/premium_fragment_0", jp.co.bravoro.alligatorxx.R.layout.premium_fragment);
      sKeys.put("layout/premium_header_0", jp.co.bravoro.alligatorxx.R.layout.premium_header);
      sKeys.put("layout/premium_product_item_0", jp.co.bravoro.alligatorxx.R.layout.premium_product_item);
      sKeys.put("layout/profile_0", jp.co.bravoro.alligatorxx.R.layout.profile);
      sKeys.put("layout/receive_location_item_0", jp.co.bravoro.alligatorxx.R.layout.receive_location_item);
      sKeys.put("layout/receive_message_item_0", jp.co.bravoro.alligatorxx.R.layout.receive_message_item);
      // HashMap keys are case-sensitive, so "layout/Search_0" would return 0 from getLayoutId.
      sKeys.put("layout/search_0", jp.co.bravoro.alligatorxx.R.layout.search);
      sKeys.put("layout/search_history_item_0", jp.co.bravoro.alligatorxx.R.layout.search_history_item);
      sKeys.put("layout/search_location_user_grid_0", jp.co.bravoro.alligatorxx.R.layout.search_location_user_grid);
      sKeys.put("layout/select_call_option_0", jp.co.bravoro.alligatorxx.R.layout.select_call_option);
      sKeys.put("layout/select_location_0", jp.co.bravoro.alligatorxx.R.layout.select_location);
      sKeys.put("layout/send_location_item_0", jp.co.bravoro.alligatorxx.R.layout.send_location_item);
      sKeys.put("layout/send_message_item_0", jp.co.bravoro.alligatorxx.R.layout.send_message_item);
      sKeys.put("layout/shadow_fragment_0", jp.co.bravoro.alligatorxx.R.layout.shadow_fragment);
      sKeys.put("layout/shadow_header_0", jp.co.bravoro.alligatorxx.R.layout.shadow_header);
      sKeys.put("layout/shadow_product_item_0", jp.co.bravoro.alligatorxx.R.layout.shadow_product_item);
      sKeys.put("layout/shop_category_item_0", jp.co.bravoro.alligatorxx.R.layout.shop_category_item);
      sKeys.put("layout/shop_coupon_induction_premium_dialog_0", jp.co.bravoro.alligatorxx.R.layout.shop_coupon_induction_premium_dialog);
      sKeys.put("layout/shop_coupon_list_0", jp.co.bravoro.alligatorxx.R.layout.shop_coupon_list);
      sKeys.put("layout/shop_coupon_list_item_0", jp.co.bravoro.alligatorxx.R.layout.shop_coupon_list_item);
      sKeys.put("layout/shop_coupon_use_dialog_0", jp.co.bravoro.alligatorxx.R.layout.shop_coupon_use_dialog);
      sKeys.put("layout/shop_fragment_0", jp.co.bravoro.alligatorxx.R.layout.shop_fragment);
      sKeys.put("layout/shop_image_item_0", jp.co.bravoro.alligatorxx.R.layout.shop_image_item);
      sKeys.put("layout/shop_image_viewer_0", jp.co.bravoro.alligatorxx.R.layout.shop_image_viewer);
      sKeys.put("layout/shop_image_viewer_item_0", jp.co.bravoro.alligatorxx.R.layout.shop_image_viewer_item);
      sKeys.put("layout/shop_list_0", jp.co.bravoro.alligatorxx.R.layout.shop_list);
      sKeys.put("layout/shop_list_category_container_0", jp.co.bravoro.alligatorxx.R.layout.shop_list_category_container);
      sKeys.put("layout/shop_list_item_0", jp.co.bravoro.alligatorxx.R.layout.shop_list_item);
      sKeys.put("layout/shop_list_notice_0", jp.co.bravoro.alligatorxx.R.layout.shop_list_notice);
      sKeys.put("layout/shop_report_dialog_0", jp.co.bravoro.alligatorxx.R.layout.shop_report_dialog);
      sKeys.put("layout/shop_setting_fragment_0", jp.co.bravoro.alligatorxx.R.layout.shop_setting_fragment);
      sKeys.put("layout/shop_setting_image_item_0", jp.co.bravoro.alligatorxx.R.layout.shop_setting_image_item);
      sKeys.put("layout/shop_setting_item_0", jp.co.bravoro.alligatorxx.R.layout.shop_setting_item);
      sKeys.put("layout/shop_setting_list_0", jp.co.bravoro.alligatorxx.R.layout.shop_setting_list);
      sKeys.put("layout/shop_setting_select_location_0", jp.co.bravoro.alligatorxx.R.layout.shop_setting_select_location);
      sKeys.put("layout/startup_ad_0", jp.co.bravoro.alligatorxx.R.layout.startup_ad);
      sKeys.put("layout/suggestion_item_0", jp.co.bravoro.alligatorxx.R.layout.suggestion_item);
      sKeys.put("layout/video_contact_0", jp.co.bravoro.alligatorxx.R.layout.video_contact);
      // "layout/pickup_video_item_0" resolves to the layout whose internal id is 161.
      sKeys.put("layout/pickup_video_item_0", jp.co.bravoro.alligatorxx.R.layout.pickup_video_item);
      sKeys.put("layout/video_header_0", jp.co.bravoro.alligatorxx.R.layout.video_header);
      sKeys.put("layout/video_item_0", jp.co.bravoro.alligatorxx.R.layout.video_item);
      sKeys.put("layout/video_link_fragment_0", jp.co.bravoro.alligatorxx.R.layout.video_link_fragment);
      sKeys.put("layout/video_list_fragment_0", jp.co.bravoro.alligatorxx.R.layout.video_list_fragment);
      sKeys.put("layout/message_0", jp.co.bravoro.alligatorxx.R.layout.message);
      // The image item tags sit here, matching the cases that use fully qualified binding classes.
      sKeys.put("layout/receive_image_item_0", jp.co.bravoro.alligatorxx.R.layout.receive_image_item);
      sKeys.put("layout/send_image_item_0", jp.co.bravoro.alligatorxx.R.layout.send_image_item);
      sKeys.put("layout/location_banner_0", jp.co.bravoro.alligatorxx.R.layout.location_banner);
      sKeys.put("layout/location_event_banner_0", jp.co.bravoro.alligatorxx.R.layout.location_event_banner);
      sKeys.put("layout/location_fragment_0", jp.co.bravoro.alligatorxx.R.layout.location_fragment);
      // The last entry. A new layout needs its tag added here as well, or getLayoutId returns 0
      // for it.
      sKeys.put("layout/location_user_item_0", jp.co.bravoro.alligatorxx.R.layout.location_user_item);
    }
  }
}
