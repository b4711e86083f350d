/*
 * Maps Android layout resource ids and root-view tag strings to the binding classes for this
 * package's 34 data-bound layouts, so the data binding runtime can build the right ViewDataBinding
 * for an inflated view. A layout id is first translated through a SparseIntArray into a local
 * constant from 1 to 34. A switch on that constant then checks the root view's tag against the
 * expected "layout/<name>_0" string before constructing the matching binding class. getLayoutId
 * runs the other way, from tag string to layout id, through a HashMap built on first use, and
 * convertBrIdToString names the two binding variable ids. The lookup tables and the switch must
 * list the same layouts, and collectDependencies adds the library's base adapters mapper alongside
 * this one.
 */
package co.solvaza.miracastandroid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.solvaza.miracastandroid.databinding.ActivityDirectStoreOneBindingImpl;
import co.solvaza.miracastandroid.databinding.ActivityDirectStoreThreeBindingImpl;
import co.solvaza.miracastandroid.databinding.ActivityDirectStoreTwoBindingImpl;
import co.solvaza.miracastandroid.databinding.ActivityDsPromotionBindingImpl;
import co.solvaza.miracastandroid.databinding.ActivityMainBindingImpl;
import co.solvaza.miracastandroid.databinding.ActivityNoNetworkBindingImpl;
import co.solvaza.miracastandroid.databinding.ActivityOnBoardingBindingImpl;
import co.solvaza.miracastandroid.databinding.ActivityOnBoardingV2BindingImpl;
import co.solvaza.miracastandroid.databinding.ActivityRemoteBindingImpl;
import co.solvaza.miracastandroid.databinding.ActivitySubscriptionBindingImpl;
import co.solvaza.miracastandroid.databinding.ControllerLayoutBindingImpl;
import co.solvaza.miracastandroid.databinding.FragmentAlbumBindingImpl;
import co.solvaza.miracastandroid.databinding.FragmentAlbumDetailBindingImpl;
import co.solvaza.miracastandroid.databinding.FragmentApologzieDialogBindingImpl;
import co.solvaza.miracastandroid.databinding.FragmentDevicesBindingImpl;
import co.solvaza.miracastandroid.databinding.FragmentDevicesDialogBindingImpl;
import co.solvaza.miracastandroid.databinding.FragmentDisconnectDialogBindingImpl;
import co.solvaza.miracastandroid.databinding.FragmentExitDialogBindingImpl;
import co.solvaza.miracastandroid.databinding.FragmentHelpUsGrowBindingImpl;
import co.solvaza.miracastandroid.databinding.FragmentIntroFourBindingImpl;
import co.solvaza.miracastandroid.databinding.FragmentIntroOneBindingImpl;
import co.solvaza.miracastandroid.databinding.FragmentIntroThreeBindingImpl;
import co.solvaza.miracastandroid.databinding.FragmentIntroTwoBindingImpl;
import co.solvaza.miracastandroid.databinding.FragmentLuckyUserDialogBindingImpl;
import co.solvaza.miracastandroid.databinding.FragmentOnboardV1DirectStoreBindingImpl;
import co.solvaza.miracastandroid.databinding.FragmentReviewDialogBindingImpl;
import co.solvaza.miracastandroid.databinding.FragmentVideoDetailBindingImpl;
import co.solvaza.miracastandroid.databinding.ItemAlbumDetailBindingImpl;
import co.solvaza.miracastandroid.databinding.ItemPhotoNativeAdsBindingImpl;
import co.solvaza.miracastandroid.databinding.ItemVideoBindingImpl;
import co.solvaza.miracastandroid.databinding.ItemVideoNativeAdsBindingImpl;
import co.solvaza.miracastandroid.databinding.KeyboardInputViewBindingImpl;
import co.solvaza.miracastandroid.databinding.RemoteControlLayoutBindingImpl;
import co.solvaza.miracastandroid.databinding.ViewMiniControllerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, only the static tables, which are filled in static initialisers and
 * afterwards only read in the shown code, so any instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants run from 1 to 34 without gaps. 0 is kept free because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYDIRECTSTOREONE = 1;

  private static final int LAYOUT_ACTIVITYDIRECTSTORETHREE = 2;

  private static final int LAYOUT_ACTIVITYDIRECTSTORETWO = 3;

  private static final int LAYOUT_ACTIVITYDSPROMOTION = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYNONETWORK = 6;

  private static final int LAYOUT_ACTIVITYONBOARDING = 7;

  private static final int LAYOUT_ACTIVITYONBOARDINGV2 = 8;

  private static final int LAYOUT_ACTIVITYREMOTE = 9;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 10;

  /**
   * One of the two layouts whose binding constructors take an array of root views; both
   * getDataBinder overloads have a case for it.
   */
  private static final int LAYOUT_CONTROLLERLAYOUT = 11;

  private static final int LAYOUT_FRAGMENTALBUM = 12;

  private static final int LAYOUT_FRAGMENTALBUMDETAIL = 13;

  private static final int LAYOUT_FRAGMENTAPOLOGZIEDIALOG = 14;

  private static final int LAYOUT_FRAGMENTDEVICES = 15;

  private static final int LAYOUT_FRAGMENTDEVICESDIALOG = 16;

  private static final int LAYOUT_FRAGMENTDISCONNECTDIALOG = 17;

  private static final int LAYOUT_FRAGMENTEXITDIALOG = 18;

  private static final int LAYOUT_FRAGMENTHELPUSGROW = 19;

  private static final int LAYOUT_FRAGMENTINTROFOUR = 20;

  private static final int LAYOUT_FRAGMENTINTROONE = 21;

  private static final int LAYOUT_FRAGMENTINTROTHREE = 22;

  private static final int LAYOUT_FRAGMENTINTROTWO = 23;

  private static final int LAYOUT_FRAGMENTLUCKYUSERDIALOG = 24;

  private static final int LAYOUT_FRAGMENTONBOARDV1DIRECTSTORE = 25;

  private static final int LAYOUT_FRAGMENTREVIEWDIALOG = 26;

  private static final int LAYOUT_FRAGMENTVIDEODETAIL = 27;

  private static final int LAYOUT_ITEMALBUMDETAIL = 28;

  private static final int LAYOUT_ITEMPHOTONATIVEADS = 29;

  private static final int LAYOUT_ITEMVIDEO = 30;

  private static final int LAYOUT_ITEMVIDEONATIVEADS = 31;

  private static final int LAYOUT_KEYBOARDINPUTVIEW = 32;

  /**
   * The other layout whose binding takes an array of root views, handled by both getDataBinder
   * overloads.
   */
  private static final int LAYOUT_REMOTECONTROLLAYOUT = 33;

  /**
   * The highest constant, equal to the number of layouts and to the capacity hints of both lookup
   * tables. Those capacities are only size hints, so outgrowing them costs a resize, not
   * correctness.
   */
  private static final int LAYOUT_VIEWMINICONTROLLER = 34;

  /**
   * Keyed by R.layout resource id and valued by the local constant, so the switch in getDataBinder
   * can dispatch on the small dense constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Each put pairs a layout with its constant. If a layout is missing here, getDataBinder
    // returns null for it even when a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.activity_direct_store_one, LAYOUT_ACTIVITYDIRECTSTOREONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.activity_direct_store_three, LAYOUT_ACTIVITYDIRECTSTORETHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.activity_direct_store_two, LAYOUT_ACTIVITYDIRECTSTORETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.activity_ds_promotion, LAYOUT_ACTIVITYDSPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.activity_no_network, LAYOUT_ACTIVITYNONETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.activity_on_boarding_v2, LAYOUT_ACTIVITYONBOARDINGV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.activity_remote, LAYOUT_ACTIVITYREMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.controller_layout, LAYOUT_CONTROLLERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.fragment_album_detail, LAYOUT_FRAGMENTALBUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.fragment_apologzie_dialog, LAYOUT_FRAGMENTAPOLOGZIEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.fragment_devices, LAYOUT_FRAGMENTDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.fragment_devices_dialog, LAYOUT_FRAGMENTDEVICESDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.fragment_disconnect_dialog, LAYOUT_FRAGMENTDISCONNECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.fragment_exit_dialog, LAYOUT_FRAGMENTEXITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.fragment_help_us_grow, LAYOUT_FRAGMENTHELPUSGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.fragment_intro_four, LAYOUT_FRAGMENTINTROFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.fragment_intro_one, LAYOUT_FRAGMENTINTROONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.fragment_intro_three, LAYOUT_FRAGMENTINTROTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.fragment_intro_two, LAYOUT_FRAGMENTINTROTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.fragment_lucky_user_dialog, LAYOUT_FRAGMENTLUCKYUSERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.fragment_onboard_v1_direct_store, LAYOUT_FRAGMENTONBOARDV1DIRECTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.fragment_review_dialog, LAYOUT_FRAGMENTREVIEWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.fragment_video_detail, LAYOUT_FRAGMENTVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.item_album_detail, LAYOUT_ITEMALBUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.item_photo_native_ads, LAYOUT_ITEMPHOTONATIVEADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.item_video_native_ads, LAYOUT_ITEMVIDEONATIVEADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.keyboard_input_view, LAYOUT_KEYBOARDINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.remote_control_layout, LAYOUT_REMOTECONTROLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.solvaza.miracastandroid.R.layout.view_mini_controller, LAYOUT_VIEWMINICONTROLLER);
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.activity_main maps to 5, the tag
   * is compared with "layout/activity_main_0", and on a match a new ActivityMainBindingImpl wraps
   * the view. An id not in the table yields 0 and the method returns null. A known id with a null
   * tag throws RuntimeException, and a known id with any other tag throws IllegalArgumentException
   * naming the layout and the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 when layoutId is absent, and the > 0 check below treats that as unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of other layouts are never
      // required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // For any known layout a missing tag is an error, because the tag comparison is this
        // method's only check that the view belongs to that layout.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDIRECTSTOREONE: {
          // equals is called on the string literal, so a tag that is not a String fails the match
          // and reaches the throw rather than causing a ClassCastException.
          if ("layout/activity_direct_store_one_0".equals(tag)) {
            return new ActivityDirectStoreOneBindingImpl(component, view);
          }
          // Reached when the view is tagged for some other layout, e.g. a view tagged
          // "layout/activity_main_0" passed with activity_direct_store_one's id.
          throw new IllegalArgumentException("The tag for activity_direct_store_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIRECTSTORETHREE: {
          if ("layout/activity_direct_store_three_0".equals(tag)) {
            return new ActivityDirectStoreThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_direct_store_three is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIRECTSTORETWO: {
          if ("layout/activity_direct_store_two_0".equals(tag)) {
            return new ActivityDirectStoreTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_direct_store_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDSPROMOTION: {
          if ("layout/activity_ds_promotion_0".equals(tag)) {
            return new ActivityDsPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ds_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNONETWORK: {
          if ("layout/activity_no_network_0".equals(tag)) {
            return new ActivityNoNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_no_network is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_on_boarding_0".equals(tag)) {
            return new ActivityOnBoardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGV2: {
          if ("layout/activity_on_boarding_v2_0".equals(tag)) {
            return new ActivityOnBoardingV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMOTE: {
          if ("layout/activity_remote_0".equals(tag)) {
            return new ActivityRemoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remote is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTION: {
          if ("layout/activity_subscription_0".equals(tag)) {
            return new ActivitySubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLLERLAYOUT: {
          if ("layout/controller_layout_0".equals(tag)) {
            // This binding's constructor takes a View array, so the single root is wrapped in a
            // one-element array; the View[] overload below passes the caller's array through
            // unchanged.
            return new ControllerLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for controller_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUM: {
          if ("layout/fragment_album_0".equals(tag)) {
            return new FragmentAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUMDETAIL: {
          if ("layout/fragment_album_detail_0".equals(tag)) {
            return new FragmentAlbumDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPOLOGZIEDIALOG: {
          if ("layout/fragment_apologzie_dialog_0".equals(tag)) {
            return new FragmentApologzieDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apologzie_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICES: {
          if ("layout/fragment_devices_0".equals(tag)) {
            return new FragmentDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESDIALOG: {
          if ("layout/fragment_devices_dialog_0".equals(tag)) {
            return new FragmentDevicesDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_devices_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCONNECTDIALOG: {
          if ("layout/fragment_disconnect_dialog_0".equals(tag)) {
            return new FragmentDisconnectDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_disconnect_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXITDIALOG: {
          if ("layout/fragment_exit_dialog_0".equals(tag)) {
            return new FragmentExitDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPUSGROW: {
          if ("layout/fragment_help_us_grow_0".equals(tag)) {
            return new FragmentHelpUsGrowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_us_grow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROFOUR: {
          if ("layout/fragment_intro_four_0".equals(tag)) {
            return new FragmentIntroFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_four is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROONE: {
          if ("layout/fragment_intro_one_0".equals(tag)) {
            return new FragmentIntroOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROTHREE: {
          if ("layout/fragment_intro_three_0".equals(tag)) {
            return new FragmentIntroThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROTWO: {
          if ("layout/fragment_intro_two_0".equals(tag)) {
            return new FragmentIntroTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLUCKYUSERDIALOG: {
          if ("layout/fragment_lucky_user_dialog_0".equals(tag)) {
            return new FragmentLuckyUserDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lucky_user_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDV1DIRECTSTORE: {
          if ("layout/fragment_onboard_v1_direct_store_0".equals(tag)) {
            return new FragmentOnboardV1DirectStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboard_v1_direct_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREVIEWDIALOG: {
          if ("layout/fragment_review_dialog_0".equals(tag)) {
            return new FragmentReviewDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_review_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEODETAIL: {
          if ("layout/fragment_video_detail_0".equals(tag)) {
            return new FragmentVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUMDETAIL: {
          if ("layout/item_album_detail_0".equals(tag)) {
            return new ItemAlbumDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTONATIVEADS: {
          if ("layout/item_photo_native_ads_0".equals(tag)) {
            return new ItemPhotoNativeAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_native_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEONATIVEADS: {
          if ("layout/item_video_native_ads_0".equals(tag)) {
            return new ItemVideoNativeAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_native_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYBOARDINPUTVIEW: {
          if ("layout/keyboard_input_view_0".equals(tag)) {
            return new KeyboardInputViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keyboard_input_view is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOTECONTROLLAYOUT: {
          if ("layout/remote_control_layout_0".equals(tag)) {
            // Wrapped for the same reason as controller_layout: this constructor also takes an
            // array of root views.
            return new RemoteControlLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for remote_control_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMINICONTROLLER: {
          if ("layout/view_mini_controller_0".equals(tag)) {
            return new ViewMiniControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mini_controller is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because the switch above has
    // a case for each of the 34 constants and each case either returns or throws.
    return null;
  }

  /**
   * Handles layouts bound from several root views, checking only the first view's tag. Only
   * controller_layout and remote_control_layout are accepted. Any other known layout falls out of
   * the switch and returns null, as does an unknown id or a null or empty array. Example: a
   * two-element array for R.layout.remote_control_layout whose first view is tagged
   * "layout/remote_control_layout_0" yields a RemoteControlLayoutBindingImpl over both views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null rather than throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Tags on views after the first are not examined here; views[0] itself must not be null, or
      // getTag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same rule as the single-view overload, applied to the first view only.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CONTROLLERLAYOUT: {
          if ("layout/controller_layout_0".equals(tag)) {
            // The whole array is handed on, not just the tagged first view.
            return new ControllerLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for controller_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOTECONTROLLAYOUT: {
          if ("layout/remote_control_layout_0".equals(tag)) {
            return new RemoteControlLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for remote_control_layout is invalid. Received: " + tag);
        }
      }
    }
    // Also reached for known single-root layouts such as activity_main, which have no case in this
    // switch.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id. Null and unknown tags both return 0,
   * so callers cannot tell them apart. For example, "layout/item_video_0" returns
   * R.layout.item_video, while "layout/item_video_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup runs its static initialiser, so the map is built on the
    // first call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a missing key gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. 0 gives "_all", 1 gives
   * "viewModel", and any other id gives null because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list holding a new instance of the androidx base adapters mapper, so
   * that mapper's layouts and variable ids can be consulted alongside this one's.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is filled when the class is first initialised, which happens on the
   * first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map, initialised on first access by getLayoutId. Its keys are the
   * tag strings the getDataBinder switch compares against, and its values are the R.layout ids in
   * INTERNAL_LAYOUT_ID_LOOKUP, so all three must be edited together when a layout is added or
   * removed.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 34 rounds up to a 64-slot table with a resize threshold of 48 at the
     * default 0.75 load factor, so all 34 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Keys must match the switch's tag literals character for character; a typo here makes
      // getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_direct_store_one_0", co.solvaza.miracastandroid.R.layout.activity_direct_store_one);
      sKeys.put("layout/activity_direct_store_three_0", co.solvaza.miracastandroid.R.layout.activity_direct_store_three);
      sKeys.put("layout/activity_direct_store_two_0", co.solvaza.miracastandroid.R.layout.activity_direct_store_two);
      sKeys.put("layout/activity_ds_promotion_0", co.solvaza.miracastandroid.R.layout.activity_ds_promotion);
      sKeys.put("layout/activity_main_0", co.solvaza.miracastandroid.R.layout.activity_main);
      sKeys.put("layout/activity_no_network_0", co.solvaza.miracastandroid.R.layout.activity_no_network);
      sKeys.put("layout/activity_on_boarding_0", co.solvaza.miracastandroid.R.layout.activity_on_boarding);
      sKeys.put("layout/activity_on_boarding_v2_0", co.solvaza.miracastandroid.R.layout.activity_on_boarding_v2);
      sKeys.put("layout/activity_remote_0", co.solvaza.miracastandroid.R.layout.activity_remote);
      sKeys.put("layout/activity_subscription_0", co.solvaza.miracastandroid.R.layout.activity_subscription);
      sKeys.put("layout/controller_layout_0", co.solvaza.miracastandroid.R.layout.controller_layout);
      sKeys.put("layout/fragment_album_0", co.solvaza.miracastandroid.R.layout.fragment_album);
      sKeys.put("layout/fragment_album_detail_0", co.solvaza.miracastandroid.R.layout.fragment_album_detail);
      sKeys.put("layout/fragment_apologzie_dialog_0", co.solvaza.miracastandroid.R.layout.fragment_apologzie_dialog);
      sKeys.put("layout/fragment_devices_0", co.solvaza.miracastandroid.R.layout.fragment_devices);
      sKeys.put("layout/fragment_devices_dialog_0", co.solvaza.miracastandroid.R.layout.fragment_devices_dialog);
      sKeys.put("layout/fragment_disconnect_dialog_0", co.solvaza.miracastandroid.R.layout.fragment_disconnect_dialog);
      sKeys.put("layout/fragment_exit_dialog_0", co.solvaza.miracastandroid.R.layout.fragment_exit_dialog);
      sKeys.put("layout/fragment_help_us_grow_0", co.solvaza.miracastandroid.R.layout.fragment_help_us_grow);
      sKeys.put("layout/fragment_intro_four_0", co.solvaza.miracastandroid.R.layout.fragment_intro_four);
      sKeys.put("layout/fragment_intro_one_0", co.solvaza.miracastandroid.R.layout.fragment_intro_one);
      sKeys.put("layout/fragment_intro_three_0", co.solvaza.miracastandroid.R.layout.fragment_intro_three);
      sKeys.put("layout/fragment_intro_two_0", co.solvaza.miracastandroid.R.layout.fragment_intro_two);
      sKeys.put("layout/fragment_lucky_user_dialog_0", co.solvaza.miracastandroid.R.layout.fragment_lucky_user_dialog);
      sKeys.put("layout/fragment_onboard_v1_direct_store_0", co.solvaza.miracastandroid.R.layout.fragment_onboard_v1_direct_store);
      sKeys.put("layout/fragment_review_dialog_0", co.solvaza.miracastandroid.R.layout.fragment_review_dialog);
      sKeys.put("layout/fragment_video_detail_0", co.solvaza.miracastandroid.R.layout.fragment_video_detail);
      sKeys.put("layout/item_album_detail_0", co.solvaza.miracastandroid.R.layout.item_album_detail);
      sKeys.put("layout/item_photo_native_ads_0", co.solvaza.miracastandroid.R.layout.item_photo_native_ads);
      sKeys.put("layout/item_video_0", co.solvaza.miracastandroid.R.layout.item_video);
      sKeys.put("layout/item_video_native_ads_0", co.solvaza.miracastandroid.R.layout.item_video_native_ads);
      sKeys.put("layout/keyboard_input_view_0", co.solvaza.miracastandroid.R.layout.keyboard_input_view);
      sKeys.put("layout/remote_control_layout_0", co.solvaza.miracastandroid.R.layout.remote_control_layout);
      sKeys.put("layout/view_mini_controller_0", co.solvaza.miracastandroid.R.layout.view_mini_controller);
    }
  }
}
