/*
 * Turns a layout id and an inflated root view into the typed binding object for that layout, and
 * converts between layout tag strings, layout ids and binding-variable ids. getDataBinder first
 * translates the layout id through a static table into a dense internal id from 1 to 75. It then
 * picks one of two switch methods by range, and that method checks the root view's tag against the
 * expected "layout/<name>_0" string before constructing the binding. The tag-to-layout table and
 * the id-to-name table sit in nested holder classes, while the layout-to-internal-id table is
 * filled when this class itself is initialized. Ids and tags absent from these tables yield null
 * or 0, and collectDependencies supplies a fixed list of eight further mappers.
 */
package com.telnolor.kone.residential;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.databinding.VideoCallRecipientSelectionBinding;
import com.telnolor.kone.residential.databinding.HomeElementListBinding;
import com.telnolor.kone.residential.databinding.MigrationUserInfoBinding;
import com.telnolor.kone.residential.databinding.SettingsMyAlexaBinding;
import com.telnolor.kone.residential.databinding.KeyTagSectionBinding;
import com.telnolor.kone.residential.databinding.DoorbellVideoCallRecipientsItemBindingImpl;
import com.telnolor.kone.residential.databinding.HomeElementListElevatorItemBindingImpl;
import com.telnolor.kone.residential.databinding.TextValueBindingImpl;
import com.telnolor.kone.residential.databinding.SettingsMyAlexaLandingFloorBindingImpl;
import com.telnolor.kone.residential.databinding.ItemImageDescriptionBindingImpl;
import com.telnolor.kone.residential.databinding.VideoCallRecipientBinding;
import com.telnolor.kone.residential.databinding.ElevatorItemBinding;
import com.telnolor.kone.residential.databinding.SettingsAddAlexaBindingImpl;
import com.telnolor.kone.residential.databinding.SettingsNotificationsBindingImpl;
import com.telnolor.kone.residential.databinding.KoneFlowSectionBindingImpl;
import com.telnolor.kone.residential.databinding.FeedbackBinding;
import com.telnolor.kone.residential.databinding.SingleTextBinding;
import com.telnolor.kone.residential.databinding.AlexDevicesBinding;
import com.telnolor.kone.residential.databinding.PhoneNumberSettingsBinding;
import com.telnolor.kone.residential.databinding.UsersListBinding;
import com.telnolor.kone.residential.databinding.CallLogDetailBinding;
import com.telnolor.kone.residential.databinding.FeedbackBindingImpl;
import com.telnolor.kone.residential.databinding.HomeElevatorControlBindingImpl;
import com.telnolor.kone.residential.databinding.SettingsAlexaDevicesBinding2;
import com.telnolor.kone.residential.databinding.SettingsWalkingSpeedBindingImpl;
import com.telnolor.kone.residential.databinding.UsersItemBinding;
import com.telnolor.kone.residential.databinding.CallLogItemBinding;
import com.telnolor.kone.residential.databinding.LiftStatusPanelBinding;
import com.telnolor.kone.residential.databinding.HomeElementElevatorHeaderBinding;
import com.telnolor.kone.residential.databinding.SettingsLocationItemBindingImpl;
import com.telnolor.kone.residential.databinding.ImageItemBindingImpl;
import com.telnolor.kone.residential.databinding.WebViewBindingImpl;
import com.telnolor.kone.residential.databinding.CardItemBindingImpl;
import com.telnolor.kone.residential.databinding.DoorbellAddAudioRecipientsItemBindingImpl;
import com.telnolor.kone.residential.databinding.HelpFacilityManagerBindingImpl;
import com.telnolor.kone.residential.databinding.HomeBindingImpl;
import com.telnolor.kone.residential.databinding.SettingsFavouriteElevatorsBindingImpl;
import com.telnolor.kone.residential.databinding.UsersAddBindingImpl;
import com.telnolor.kone.residential.databinding.WidgetConfigurationBinding;
import com.telnolor.kone.residential.databinding.AddCallRecipientsBindingImpl;
import com.telnolor.kone.residential.databinding.FacilityManagerItemBindingImpl;
import com.telnolor.kone.residential.databinding.FeedbackOptionBindingImpl;
import com.telnolor.kone.residential.databinding.SettingsBindingImpl;
import com.telnolor.kone.residential.databinding.UsersDetailsBinding;
import com.telnolor.kone.residential.databinding.ErrorBinding;
import com.telnolor.kone.residential.databinding.AudioCallRecipientSelectionBindingImpl;
import com.telnolor.kone.residential.databinding.HelpBindingImpl;
import com.telnolor.kone.residential.databinding.FeedbackCheckBoxBindingImpl;
import com.telnolor.kone.residential.databinding.SettingsHomeFloorBindingImpl;
import com.telnolor.kone.residential.databinding.UsersDoorSelectionBinding;
import com.telnolor.kone.residential.databinding.LiftCallBinding;
import com.telnolor.kone.residential.databinding.BulletinDetailBindingImpl;
import com.telnolor.kone.residential.databinding.LoadingBindingImpl;
import com.telnolor.kone.residential.databinding.SettingsLocationBindingImpl;
import com.telnolor.kone.residential.databinding.SettingsLocationItemBinding;
import com.telnolor.kone.residential.databinding.LiftControlBinding;
import com.telnolor.kone.residential.databinding.DoorbellBinding;
import com.telnolor.kone.residential.databinding.BulletinItemBinding;
import com.telnolor.kone.residential.databinding.MainBinding;
import com.telnolor.kone.residential.databinding.SettingsLocationItemBinding2;
import com.telnolor.kone.residential.databinding.BulletinItemBindingImpl2;
import com.telnolor.kone.residential.databinding.BulletinItemBindingImpl;
import com.telnolor.kone.residential.databinding.MainActivityBinding;
import com.telnolor.kone.residential.databinding.SettingsMyAlexaElevatorItemBinding;
import com.telnolor.kone.residential.databinding.KeyCodeSectionBindingImpl;
import com.telnolor.kone.residential.databinding.NameplateDetailBindingImpl;
import com.telnolor.kone.residential.databinding.NameplateItemBindingImpl;
import com.telnolor.kone.residential.databinding.MigrationChangePasswordBindingImpl;
import com.telnolor.kone.residential.databinding.SettingsAlexaDevicesBindingImpl;
import com.telnolor.kone.residential.databinding.UsersKeysBindingImpl;
import com.telnolor.kone.residential.databinding.BottomSheetBinding;
import com.telnolor.kone.residential.databinding.BulletinBindingImpl;
import com.telnolor.kone.residential.databinding.AudioCallRecipientBinding;
import com.telnolor.kone.residential.databinding.UsersKeytagSectionItemBindingImpl;
import com.telnolor.kone.residential.databinding.FragmentHostBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields: every table is static and is filled by a static initializer, so any
 * number of instances share the same lookups, and the methods shown here only read those tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 75 with no gaps, one per layout, sorted by layout file name. 0 is
   * never used as an id because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as a layout this mapper does not handle. A new layout needs a new id here, an entry
   * in INTERNAL_LAYOUT_ID_LOOKUP, an entry in InnerLayoutIdLookup and a case in the switch method
   * that covers its range.
   */
  private static final int LAYOUT_BOTTOMSHEETDIALOGFRAGMENTCUSTOM = 1;

  private static final int LAYOUT_BOTTOMSHEETDIALOGITEM = 2;

  private static final int LAYOUT_BULLETINFRAGMENT = 3;

  private static final int LAYOUT_CALLLOGDETAILFRAGMENT = 4;

  private static final int LAYOUT_CALLLOGLISTITEM = 5;

  private static final int LAYOUT_CALLLOGLISTPHOTOITEM = 6;

  private static final int LAYOUT_DOORBELLADDAUDIORECIPIENTSITEM = 7;

  private static final int LAYOUT_DOORBELLADDVIDEORECIPIENTSITEM = 8;

  /**
   * Ids 7 to 16 cover the doorbell layouts. They all fall in the first half, because (16-1)/50 is
   * 0.
   */
  private static final int LAYOUT_DOORBELLAUDIOCALLRECIPIENTSELECTIONFRAGMENT = 9;

  private static final int LAYOUT_DOORBELLAUDIOCALLRECIPIENTSITEM = 10;

  private static final int LAYOUT_DOORBELLFRAGMENT = 11;

  private static final int LAYOUT_DOORBELLNAMEPLATEDETAILFRAGMENT = 12;

  private static final int LAYOUT_DOORBELLNAMEPLATEITEM = 13;

  private static final int LAYOUT_DOORBELLVIDEOCALLRECIPIENTSELECTIONFRAGMENT = 14;

  private static final int LAYOUT_DOORBELLVIDEOCALLRECIPIENTSELECTIONITEM = 15;

  private static final int LAYOUT_DOORBELLVIDEOCALLRECIPIENTSITEM = 16;

  /**
   * Ids 17 and 18 belong to two different layouts, feedback_activity and feedback_fragment. Each
   * is matched by its own tag string, so sharing a name prefix never lets one stand in for the
   * other.
   */
  private static final int LAYOUT_FEEDBACKACTIVITY = 17;

  private static final int LAYOUT_FEEDBACKFRAGMENT = 18;

  private static final int LAYOUT_FRAGMENTLIFTSTATUSPANEL = 19;

  private static final int LAYOUT_HELPFACILITYMANAGERFRAGMENT = 20;

  private static final int LAYOUT_HELPFACILITYMANAGERITEM = 21;

  private static final int LAYOUT_HELPFRAGMENT = 22;

  /**
   * Ids 23 to 26 are the bulletin layouts. The three list-item variants at 24, 25 and 26 each get
   * a separate case, so each builds its own binding class.
   */
  private static final int LAYOUT_HOMEBULLETINDETAILFRAGMENT = 23;

  private static final int LAYOUT_HOMEBULLETINLISTDELETEITEM = 24;

  private static final int LAYOUT_HOMEBULLETINLISTITEM = 25;

  private static final int LAYOUT_HOMEBULLETINLISTREADITEM = 26;

  private static final int LAYOUT_HOMEELEMENTLIST = 27;

  private static final int LAYOUT_HOMEELEMENTLISTDOORITEM = 28;

  private static final int LAYOUT_HOMEELEMENTLISTELEVATORITEM = 29;

  private static final int LAYOUT_HOMEELEMENTLISTHEADERITEM = 30;

  private static final int LAYOUT_HOMEELEVATORCONTROL = 31;

  private static final int LAYOUT_HOMEELEVATORSTATE = 32;

  private static final int LAYOUT_HOMEFRAGMENT = 33;

  private static final int LAYOUT_LISTITEMUSERFEEDBACKCATEGORIES = 34;

  private static final int LAYOUT_LISTITEMUSERFEEDBACKSETTINGS = 35;

  private static final int LAYOUT_LOADINGFRAGMENT = 36;

  /**
   * Ids 37 and 38 are the two main layouts. The binding class each one builds is fixed only by its
   * case in createBindingFirstHalf, not by how the classes are named.
   */
  private static final int LAYOUT_MAINACTIVITY = 37;

  private static final int LAYOUT_MAINFRAGMENT = 38;

  private static final int LAYOUT_MIGRATIONCHANGEPASSWORDFRAGMENT = 39;

  private static final int LAYOUT_MIGRATIONUSERINFOFRAGMENT = 40;

  private static final int LAYOUT_PARENTMODELITEM = 41;

  private static final int LAYOUT_SETTINGSADDALEXAFRAGMENT = 42;

  private static final int LAYOUT_SETTINGSALEXADEVICEITEM = 43;

  private static final int LAYOUT_SETTINGSALEXADEVICESFRAGMENT = 44;

  private static final int LAYOUT_SETTINGSFAVOURITEELEVATORITEM = 45;

  private static final int LAYOUT_SETTINGSFAVOURITEELEVATORSFRAGMENT = 46;

  private static final int LAYOUT_SETTINGSFRAGMENT = 47;

  private static final int LAYOUT_SETTINGSHOMEFLOORFRAGMENT = 48;

  private static final int LAYOUT_SETTINGSLOCATIONFRAGMENT = 49;

  /**
   * Id 50 is the last id routed to createBindingFirstHalf, because (50-1)/50 = 49/50 = 0 in
   * integer division.
   */
  private static final int LAYOUT_SETTINGSLOCATIONITEM = 50;

  /**
   * Id 51 is the first id routed to createBindingSecondHalf, because (51-1)/50 = 1. Renumbering
   * across this boundary means moving the case between the two switch methods as well.
   */
  private static final int LAYOUT_SETTINGSMYALEXAELEVATORITEM = 51;

  private static final int LAYOUT_SETTINGSMYALEXAELEVATORSELECTIONFRAGMENT = 52;

  private static final int LAYOUT_SETTINGSMYALEXAFRAGMENT = 53;

  private static final int LAYOUT_SETTINGSMYALEXALANDINGFLOORFRAGMENT = 54;

  private static final int LAYOUT_SETTINGSNOTIFICATIONSFRAGMENT = 55;

  private static final int LAYOUT_SETTINGSPHONENUMBERFRAGMENT = 56;

  private static final int LAYOUT_SETTINGSWALKINGSPEEDFRAGMENT = 57;

  /**
   * Id 58 sits in the second half, so its case is in createBindingSecondHalf even though it is an
   * activity layout.
   */
  private static final int LAYOUT_SPLASHACTIVITY = 58;

  private static final int LAYOUT_USERSADDFRAGMENT = 59;

  private static final int LAYOUT_USERSDETAILSFRAGMENT = 60;

  private static final int LAYOUT_USERSDOORSELECTIONFRAGMENT = 61;

  private static final int LAYOUT_USERSDOORSELECTIONITEM = 62;

  private static final int LAYOUT_USERSFRAGMENT = 63;

  private static final int LAYOUT_USERSKEYCODESECTIONFRAGMENT = 64;

  private static final int LAYOUT_USERSKEYSFRAGMENT = 65;

  private static final int LAYOUT_USERSKEYTAGSECTIONFRAGMENT = 66;

  private static final int LAYOUT_USERSKEYTAGSECTIONITEM = 67;

  /**
   * This constant's name is not the layout name written without underscores. The static block
   * pairs it with the layout whose internal id is 68, so trace it by the number.
   */
  private static final int LAYOUT_USERSFLOWSECTIONFRAGMENT = 68;

  private static final int LAYOUT_USERSLISTFRAGMENT = 69;

  private static final int LAYOUT_USERSLISTITEM = 70;

  private static final int LAYOUT_WEBVIEWFRAGMENT = 71;

  private static final int LAYOUT_WIDGETCONFIGURATIONACTIVITY = 72;

  private static final int LAYOUT_WIDGETERROR = 73;

  private static final int LAYOUT_WIDGETLOADING = 74;

  /**
   * Id 75 is the highest id. (75-1)/50 = 1, so ids up to 100 would still land in the second half.
   * An id of 101 or more would give a quotient of 2, which has no case in getDataBinder and
   * returns null.
   */
  private static final int LAYOUT_WIDGETLOGGEDIN = 75;

  // maps layout resource ids to the internal ids above
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(75);

  static {
    // Runs once, when the class is initialized, before any getDataBinder call can read the table.
    // Each layout appears once as a key. SparseIntArray.put replaces the value for a key already
    // present, so a repeated key would silently keep only the later internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheetdialog_fragment_custom, LAYOUT_BOTTOMSHEETDIALOGFRAGMENTCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheetdialog_item, LAYOUT_BOTTOMSHEETDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bulletin_fragment, LAYOUT_BULLETINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.call_log_detail_fragment, LAYOUT_CALLLOGDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.call_log_list_item, LAYOUT_CALLLOGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.call_log_list_photo_item, LAYOUT_CALLLOGLISTPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doorbell_add_audio_recipients_item, LAYOUT_DOORBELLADDAUDIORECIPIENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doorbell_add_video_recipients_item, LAYOUT_DOORBELLADDVIDEORECIPIENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doorbell_audio_call_recipient_selection_fragment, LAYOUT_DOORBELLAUDIOCALLRECIPIENTSELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doorbell_audio_call_recipients_item, LAYOUT_DOORBELLAUDIOCALLRECIPIENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doorbell_fragment, LAYOUT_DOORBELLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doorbell_nameplate_detail_fragment, LAYOUT_DOORBELLNAMEPLATEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doorbell_nameplate_item, LAYOUT_DOORBELLNAMEPLATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doorbell_video_call_recipient_selection_fragment, LAYOUT_DOORBELLVIDEOCALLRECIPIENTSELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doorbell_video_call_recipient_selection_item, LAYOUT_DOORBELLVIDEOCALLRECIPIENTSELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doorbell_video_call_recipients_item, LAYOUT_DOORBELLVIDEOCALLRECIPIENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_activity, LAYOUT_FEEDBACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_fragment, LAYOUT_FEEDBACKFRAGMENT);
    // The lift status panel layout gets id 19, which falls in the first half, so its case must
    // stay in createBindingFirstHalf.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lift_status_panel, LAYOUT_FRAGMENTLIFTSTATUSPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_facility_manager_fragment, LAYOUT_HELPFACILITYMANAGERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_facility_manager_item, LAYOUT_HELPFACILITYMANAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_fragment, LAYOUT_HELPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bulletin_detail_fragment, LAYOUT_HOMEBULLETINDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bulletin_list_delete_item, LAYOUT_HOMEBULLETINLISTDELETEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bulletin_list_item, LAYOUT_HOMEBULLETINLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bulletin_list_read_item, LAYOUT_HOMEBULLETINLISTREADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_element_list, LAYOUT_HOMEELEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_element_list_door_item, LAYOUT_HOMEELEMENTLISTDOORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_element_list_elevator_item, LAYOUT_HOMEELEMENTLISTELEVATORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_element_list_header_item, LAYOUT_HOMEELEMENTLISTHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_elevator_control, LAYOUT_HOMEELEVATORCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_elevator_state, LAYOUT_HOMEELEVATORSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_user_feedback_categories, LAYOUT_LISTITEMUSERFEEDBACKCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_user_feedback_settings, LAYOUT_LISTITEMUSERFEEDBACKSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_fragment, LAYOUT_LOADINGFRAGMENT);
    // main_activity is stored under 37 and main_fragment under 38. Swapping these two values would
    // make each layout build the other's binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.migration_change_password_fragment, LAYOUT_MIGRATIONCHANGEPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.migration_user_info_fragment, LAYOUT_MIGRATIONUSERINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parent_model_item, LAYOUT_PARENTMODELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_add_alexa_fragment, LAYOUT_SETTINGSADDALEXAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_alexa_device_item, LAYOUT_SETTINGSALEXADEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_alexa_devices_fragment, LAYOUT_SETTINGSALEXADEVICESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_favourite_elevator_item, LAYOUT_SETTINGSFAVOURITEELEVATORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_favourite_elevators_fragment, LAYOUT_SETTINGSFAVOURITEELEVATORSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_home_floor_fragment, LAYOUT_SETTINGSHOMEFLOORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_location_fragment, LAYOUT_SETTINGSLOCATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_location_item, LAYOUT_SETTINGSLOCATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_my_alexa_elevator_item, LAYOUT_SETTINGSMYALEXAELEVATORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_my_alexa_elevator_selection_fragment, LAYOUT_SETTINGSMYALEXAELEVATORSELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_my_alexa_fragment, LAYOUT_SETTINGSMYALEXAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_my_alexa_landing_floor_fragment, LAYOUT_SETTINGSMYALEXALANDINGFLOORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_notifications_fragment, LAYOUT_SETTINGSNOTIFICATIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_phone_number_fragment, LAYOUT_SETTINGSPHONENUMBERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_walking_speed_fragment, LAYOUT_SETTINGSWALKINGSPEEDFRAGMENT);
    // splash_activity maps to 58, so getDataBinder sends it to createBindingSecondHalf, where
    // (58-1)/50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.users_add_fragment, LAYOUT_USERSADDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.users_details_fragment, LAYOUT_USERSDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.users_door_selection_fragment, LAYOUT_USERSDOORSELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.users_door_selection_item, LAYOUT_USERSDOORSELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.users_fragment, LAYOUT_USERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.users_keycode_section_fragment, LAYOUT_USERSKEYCODESECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.users_keys_fragment, LAYOUT_USERSKEYSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.users_keytag_section_fragment, LAYOUT_USERSKEYTAGSECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.users_keytag_section_item, LAYOUT_USERSKEYTAGSECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.users_koneflow_section_fragment, LAYOUT_USERSFLOWSECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.users_list_fragment, LAYOUT_USERSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.users_list_item, LAYOUT_USERSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_fragment, LAYOUT_WEBVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_configuration_activity, LAYOUT_WIDGETCONFIGURATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_error, LAYOUT_WIDGETERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_loading, LAYOUT_WIDGETLOADING);
    // Last entry: 75 keys in total, which matches the initial capacity of 75 given to the
    // SparseIntArray.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_logged_in, LAYOUT_WIDGETLOGGEDIN);
  }

  /**
   * Builds the binding for one root view. It looks up the internal id, rejects a view without a
   * tag, and hands the id and tag to one of the two switch methods. Example: a layoutId absent
   * from the table reads back 0, so the method returns null without ever reading the view's tag.
   * If the view is non-null and its layout is in the table, the result comes back non-null or an
   * exception is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for keys that were never put. This turns any layout id not
    // listed in the static block into the "not handled" value.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids from the table, which are 1 to 75, pass this check. Layouts owned elsewhere
    // therefore never reach the tag check and never throw here.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down as an Object. Both switch methods compare against
      // this same value rather than reading the tag again.
      final Object tag = view.getTag();
      // A null tag is rejected here with a RuntimeException. A non-null tag that does not match is
      // rejected later with an IllegalArgumentException, so the two kinds of exception tell an
      // untagged view apart from a view tagged for another layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // split on the divider to pick the half that handles this layout
      switch((localizedLayoutId-1)/50) {
        // Quotient 0 covers internal ids 1 to 50. Example: home_fragment has id 33, (33-1)/50 = 0,
        // so it is built by createBindingFirstHalf.
        case 0: {
          return createBindingFirstHalf(component, view, localizedLayoutId, tag);
        }
        // Quotient 1 covers internal ids 51 to 100. Only 51 to 75 exist, so
        // createBindingSecondHalf handles 25 layouts.
        case 1: {
          return createBindingSecondHalf(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids not in the table. With the current ids from 1 to 75 the switch above
    // always matches one of its two cases, so that path never gets here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. This guarantees that views[0] below is
    // only read when at least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. A null tag there throws the same RuntimeException
      // as the single-view overload, and only for layout ids that are in the table.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its layout id, the same strings that the switch methods
   * require on the root view. Example: "layout/home_fragment_0" returns the R.layout.home_fragment
   * value. Passing that value to getDataBinder gives internal id 33 and sends it to the first
   * half, where the tag check succeeds.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so callers get the same "unknown" value as
    // for an unlisted string.
    if (tag == null) {
      return 0;
    }
    // First access to sKeys initializes InnerLayoutIdLookup and fills its map, so the 75 string
    // entries are built only once this method is first called. Keys must match exactly, including
    // case and the "_0" suffix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer. It is mapped to 0 here so that auto-unboxing never
    // throws a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name registered for localId, or null when the id is not one of the two
   * keys in InnerBrLookup. The first call also triggers that holder's static initializer.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder whose table is built the first time sKeys is read rather than when the enclosing class
   * loads. It holds two entries, matching the capacity of 2 passed to its SparseArray.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(2);

    static {
      // Id 0 is paired with the name "_all", so convertBrIdToString(0) returns "_all" rather than
      // null.
      sKeys.put(0, "_all");
      // The only other entry. Any id other than 0 and BR.viewModel returns null from
      // convertBrIdToString.
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table used only by getLayoutId. Its keys are the same literals
   * that createBindingFirstHalf and createBindingSecondHalf compare against the view tag, so
   * renaming a key here without changing the matching literal there would make getLayoutId and
   * getDataBinder disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(75);

    static {
      // Each key is "layout/", then the layout file name, then "_0", and the value is that
      // layout's R.layout constant. Layout ids here are the raw resource values, not the internal
      // ids 1 to 75.
      sKeys.put("layout/bottomsheetdialog_fragment_custom_0", R.layout.bottomsheetdialog_fragment_custom);
      sKeys.put("layout/bottomsheetdialog_item_0", R.layout.bottomsheetdialog_item);
      sKeys.put("layout/bulletin_fragment_0", R.layout.bulletin_fragment);
      sKeys.put("layout/call_log_detail_fragment_0", R.layout.call_log_detail_fragment);
      sKeys.put("layout/call_log_list_item_0", R.layout.call_log_list_item);
      sKeys.put("layout/call_log_list_photo_item_0", R.layout.call_log_list_photo_item);
      sKeys.put("layout/doorbell_add_audio_recipients_item_0", R.layout.doorbell_add_audio_recipients_item);
      sKeys.put("layout/doorbell_add_video_recipients_item_0", R.layout.doorbell_add_video_recipients_item);
      sKeys.put("layout/doorbell_audio_call_recipient_selection_fragment_0", R.layout.doorbell_audio_call_recipient_selection_fragment);
      sKeys.put("layout/doorbell_audio_call_recipients_item_0", R.layout.doorbell_audio_call_recipients_item);
      sKeys.put("layout/doorbell_fragment_0", R.layout.doorbell_fragment);
      sKeys.put("layout/doorbell_nameplate_detail_fragment_0", R.layout.doorbell_nameplate_detail_fragment);
      sKeys.put("layout/doorbell_nameplate_item_0", R.layout.doorbell_nameplate_item);
      sKeys.put("layout/doorbell_video_call_recipient_selection_fragment_0", R.layout.doorbell_video_call_recipient_selection_fragment);
      sKeys.put("layout/doorbell_video_call_recipient_selection_item_0", R.layout.doorbell_video_call_recipient_selection_item);
      sKeys.put("layout/doorbell_video_call_recipients_item_0", R.layout.doorbell_video_call_recipients_item);
      sKeys.put("layout/feedback_activity_0", R.layout.feedback_activity);
      sKeys.put("layout/feedback_fragment_0", R.layout.feedback_fragment);
      sKeys.put("layout/fragment_lift_status_panel_0", R.layout.fragment_lift_status_panel);
      sKeys.put("layout/help_facility_manager_fragment_0", R.layout.help_facility_manager_fragment);
      sKeys.put("layout/help_facility_manager_item_0", R.layout.help_facility_manager_item);
      sKeys.put("layout/help_fragment_0", R.layout.help_fragment);
      sKeys.put("layout/home_bulletin_detail_fragment_0", R.layout.home_bulletin_detail_fragment);
      sKeys.put("layout/home_bulletin_list_delete_item_0", R.layout.home_bulletin_list_delete_item);
      sKeys.put("layout/home_bulletin_list_item_0", R.layout.home_bulletin_list_item);
      sKeys.put("layout/home_bulletin_list_read_item_0", R.layout.home_bulletin_list_read_item);
      sKeys.put("layout/home_element_list_0", R.layout.home_element_list);
      sKeys.put("layout/home_element_list_door_item_0", R.layout.home_element_list_door_item);
      sKeys.put("layout/home_element_list_elevator_item_0", R.layout.home_element_list_elevator_item);
      sKeys.put("layout/home_element_list_header_item_0", R.layout.home_element_list_header_item);
      sKeys.put("layout/home_elevator_control_0", R.layout.home_elevator_control);
      sKeys.put("layout/home_elevator_state_0", R.layout.home_elevator_state);
      // Worked pair: this key returns R.layout.home_fragment from getLayoutId, and the same string
      // is the tag that case LAYOUT_HOMEFRAGMENT accepts.
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/list_item_user_feedback_categories_0", R.layout.list_item_user_feedback_categories);
      sKeys.put("layout/list_item_user_feedback_settings_0", R.layout.list_item_user_feedback_settings);
      sKeys.put("layout/loading_fragment_0", R.layout.loading_fragment);
      sKeys.put("layout/main_activity_0", R.layout.main_activity);
      sKeys.put("layout/main_fragment_0", R.layout.main_fragment);
      sKeys.put("layout/migration_change_password_fragment_0", R.layout.migration_change_password_fragment);
      sKeys.put("layout/migration_user_info_fragment_0", R.layout.migration_user_info_fragment);
      sKeys.put("layout/parent_model_item_0", R.layout.parent_model_item);
      sKeys.put("layout/settings_add_alexa_fragment_0", R.layout.settings_add_alexa_fragment);
      sKeys.put("layout/settings_alexa_device_item_0", R.layout.settings_alexa_device_item);
      sKeys.put("layout/settings_alexa_devices_fragment_0", R.layout.settings_alexa_devices_fragment);
      sKeys.put("layout/settings_favourite_elevator_item_0", R.layout.settings_favourite_elevator_item);
      sKeys.put("layout/settings_favourite_elevators_fragment_0", R.layout.settings_favourite_elevators_fragment);
      sKeys.put("layout/settings_fragment_0", R.layout.settings_fragment);
      sKeys.put("layout/settings_home_floor_fragment_0", R.layout.settings_home_floor_fragment);
      sKeys.put("layout/settings_location_fragment_0", R.layout.settings_location_fragment);
      sKeys.put("layout/settings_location_item_0", R.layout.settings_location_item);
      sKeys.put("layout/settings_my_alexa_elevator_item_0", R.layout.settings_my_alexa_elevator_item);
      sKeys.put("layout/settings_my_alexa_elevator_selection_fragment_0", R.layout.settings_my_alexa_elevator_selection_fragment);
      sKeys.put("layout/settings_my_alexa_fragment_0", R.layout.settings_my_alexa_fragment);
      sKeys.put("layout/settings_my_alexa_landing_floor_fragment_0", R.layout.settings_my_alexa_landing_floor_fragment);
      sKeys.put("layout/settings_notifications_fragment_0", R.layout.settings_notifications_fragment);
      sKeys.put("layout/settings_phone_number_fragment_0", R.layout.settings_phone_number_fragment);
      sKeys.put("layout/settings_walking_speed_fragment_0", R.layout.settings_walking_speed_fragment);
      // The splash activity tag is listed with the rest, and getLayoutId resolves it the same way
      // as the fragment and item layouts.
      sKeys.put("layout/splash_activity_0", R.layout.splash_activity);
      sKeys.put("layout/users_add_fragment_0", R.layout.users_add_fragment);
      sKeys.put("layout/users_details_fragment_0", R.layout.users_details_fragment);
      sKeys.put("layout/users_door_selection_fragment_0", R.layout.users_door_selection_fragment);
      sKeys.put("layout/users_door_selection_item_0", R.layout.users_door_selection_item);
      sKeys.put("layout/users_fragment_0", R.layout.users_fragment);
      sKeys.put("layout/users_keycode_section_fragment_0", R.layout.users_keycode_section_fragment);
      sKeys.put("layout/users_keys_fragment_0", R.layout.users_keys_fragment);
      sKeys.put("layout/users_keytag_section_fragment_0", R.layout.users_keytag_section_fragment);
      sKeys.put("layout/users_keytag_section_item_0", R.layout.users_keytag_section_item);
      sKeys.put("layout/users_koneflow_section_fragment_0", R.layout.users_koneflow_section_fragment);
      sKeys.put("layout/users_list_fragment_0", R.layout.users_list_fragment);
      sKeys.put("layout/users_list_item_0", R.layout.users_list_item);
      sKeys.put("layout/webview_fragment_0", R.layout.webview_fragment);
      sKeys.put("layout/widget_configuration_activity_0", R.layout.widget_configuration_activity);
      sKeys.put("layout/widget_error_0", R.layout.widget_error);
      sKeys.put("layout/widget_loading_0", R.layout.widget_loading);
      // Last of 75 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP and in the same order.
      sKeys.put("layout/widget_logged_in_0", R.layout.widget_logged_in);
    }
  }

  /**
   * Returns a new ArrayList with eight new mapper instances on every call, so callers get no
   * shared list and may modify the returned one without affecting later calls. The order is fixed:
   * the library's base-adapters mapper first, then the mappers from the other packages in the
   * order listed.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 equals the number of mappers added below, so the list never grows while it is
    // being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The base adapters mapper belongs to the androidx data binding library itself, not to this
    // program's packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telnolor.base.DataBinderMapperImpl());
    // These six mappers all come from packages under one shared prefix, and each is created with
    // its no-argument constructor.
    result.add(new com.jalveria.ito.core.DataBinderMapperImpl());
    result.add(new com.jalveria.ito.help.DataBinderMapperImpl());
    result.add(new com.jalveria.ito.home.DataBinderMapperImpl());
    result.add(new com.jalveria.ito.login.DataBinderMapperImpl());
    result.add(new com.jalveria.ito.videocall.DataBinderMapperImpl());
    result.add(new com.jalveria.ito.wizard.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles internal ids 1 to 50 and is called only by getDataBinder when (id-1)/50 is 0. Each
   * case compares the tag with one literal, builds one binding class from the component and view,
   * and otherwise throws an IllegalArgumentException naming the layout and the tag received. The
   * class built for each layout is decided solely by its case here.
   */
  private ViewDataBinding createBindingFirstHalf(DataBindingComponent component, View view,
      final int internalId, final Object tag) {
    // An id with no case below skips the switch and reaches the null return at the end.
    switch (internalId) {
        // Pattern for every case: the string literal calls equals, so a tag that is not a String
        // simply compares false and leads to the exception rather than a ClassCastException.
        case  LAYOUT_BOTTOMSHEETDIALOGFRAGMENTCUSTOM: {
          if ("layout/bottomsheetdialog_fragment_custom_0".equals(tag)) {
            return new BottomSheetBinding(component, view);
          }
          // The message joins the received tag by string concatenation, so a non-String tag
          // appears through its toString.
          throw new IllegalArgumentException("The tag for bottomsheetdialog_fragment_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDIALOGITEM: {
          if ("layout/bottomsheetdialog_item_0".equals(tag)) {
            return new ItemImageDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheetdialog_item is invalid. Received: " + tag);
        }
        // Example: tag "layout/bulletin_fragment_0" builds BulletinBindingImpl. The tag
        // "layout/bulletin_fragment_1" fails equals and throws, because only the "_0" suffix is
        // accepted.
        case  LAYOUT_BULLETINFRAGMENT: {
          if ("layout/bulletin_fragment_0".equals(tag)) {
            return new BulletinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bulletin_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CALLLOGDETAILFRAGMENT: {
          if ("layout/call_log_detail_fragment_0".equals(tag)) {
            return new CallLogDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for call_log_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CALLLOGLISTITEM: {
          if ("layout/call_log_list_item_0".equals(tag)) {
            return new CallLogItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for call_log_list_item is invalid. Received: " + tag);
        }
        // The photo variant of the call log item builds CardItemBindingImpl, a different class
        // from the plain call log item at id 5.
        case  LAYOUT_CALLLOGLISTPHOTOITEM: {
          if ("layout/call_log_list_photo_item_0".equals(tag)) {
            return new CardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for call_log_list_photo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOORBELLADDAUDIORECIPIENTSITEM: {
          if ("layout/doorbell_add_audio_recipients_item_0".equals(tag)) {
            return new DoorbellAddAudioRecipientsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doorbell_add_audio_recipients_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOORBELLADDVIDEORECIPIENTSITEM: {
          if ("layout/doorbell_add_video_recipients_item_0".equals(tag)) {
            return new AddCallRecipientsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doorbell_add_video_recipients_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOORBELLAUDIOCALLRECIPIENTSELECTIONFRAGMENT: {
          if ("layout/doorbell_audio_call_recipient_selection_fragment_0".equals(tag)) {
            return new AudioCallRecipientSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doorbell_audio_call_recipient_selection_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DOORBELLAUDIOCALLRECIPIENTSITEM: {
          if ("layout/doorbell_audio_call_recipients_item_0".equals(tag)) {
            return new AudioCallRecipientBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for doorbell_audio_call_recipients_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOORBELLFRAGMENT: {
          if ("layout/doorbell_fragment_0".equals(tag)) {
            return new DoorbellBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for doorbell_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DOORBELLNAMEPLATEDETAILFRAGMENT: {
          if ("layout/doorbell_nameplate_detail_fragment_0".equals(tag)) {
            return new NameplateDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doorbell_nameplate_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DOORBELLNAMEPLATEITEM: {
          if ("layout/doorbell_nameplate_item_0".equals(tag)) {
            return new NameplateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doorbell_nameplate_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOORBELLVIDEOCALLRECIPIENTSELECTIONFRAGMENT: {
          if ("layout/doorbell_video_call_recipient_selection_fragment_0".equals(tag)) {
            return new VideoCallRecipientSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for doorbell_video_call_recipient_selection_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DOORBELLVIDEOCALLRECIPIENTSELECTIONITEM: {
          if ("layout/doorbell_video_call_recipient_selection_item_0".equals(tag)) {
            return new DoorbellVideoCallRecipientsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doorbell_video_call_recipient_selection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOORBELLVIDEOCALLRECIPIENTSITEM: {
          if ("layout/doorbell_video_call_recipients_item_0".equals(tag)) {
            return new VideoCallRecipientBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for doorbell_video_call_recipients_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKACTIVITY: {
          if ("layout/feedback_activity_0".equals(tag)) {
            return new FeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKFRAGMENT: {
          if ("layout/feedback_fragment_0".equals(tag)) {
            return new FeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIFTSTATUSPANEL: {
          if ("layout/fragment_lift_status_panel_0".equals(tag)) {
            return new LiftStatusPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lift_status_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_HELPFACILITYMANAGERFRAGMENT: {
          if ("layout/help_facility_manager_fragment_0".equals(tag)) {
            return new HelpFacilityManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_facility_manager_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HELPFACILITYMANAGERITEM: {
          if ("layout/help_facility_manager_item_0".equals(tag)) {
            return new FacilityManagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_facility_manager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HELPFRAGMENT: {
          if ("layout/help_fragment_0".equals(tag)) {
            return new HelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBULLETINDETAILFRAGMENT: {
          if ("layout/home_bulletin_detail_fragment_0".equals(tag)) {
            return new BulletinDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bulletin_detail_fragment is invalid. Received: " + tag);
        }
        // The delete, default and read bulletin list items at ids 24, 25 and 26 build
        // BulletinItemBinding, BulletinItemBindingImpl and BulletinItemBindingImpl2 respectively.
        case  LAYOUT_HOMEBULLETINLISTDELETEITEM: {
          if ("layout/home_bulletin_list_delete_item_0".equals(tag)) {
            return new BulletinItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bulletin_list_delete_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBULLETINLISTITEM: {
          if ("layout/home_bulletin_list_item_0".equals(tag)) {
            return new BulletinItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bulletin_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBULLETINLISTREADITEM: {
          if ("layout/home_bulletin_list_read_item_0".equals(tag)) {
            return new BulletinItemBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bulletin_list_read_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEELEMENTLIST: {
          if ("layout/home_element_list_0".equals(tag)) {
            return new HomeElementListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_element_list is invalid. Received: " + tag);
        }
        // home_element_list_door_item builds HomeElementListElevatorItemBindingImpl, while the
        // elevator item at id 29 builds ElevatorItemBinding. Keep each pair as it stands when
        // renaming classes.
        case  LAYOUT_HOMEELEMENTLISTDOORITEM: {
          if ("layout/home_element_list_door_item_0".equals(tag)) {
            return new HomeElementListElevatorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_element_list_door_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEELEMENTLISTELEVATORITEM: {
          if ("layout/home_element_list_elevator_item_0".equals(tag)) {
            return new ElevatorItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_element_list_elevator_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEELEMENTLISTHEADERITEM: {
          if ("layout/home_element_list_header_item_0".equals(tag)) {
            return new SingleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_element_list_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEELEVATORCONTROL: {
          if ("layout/home_elevator_control_0".equals(tag)) {
            return new HomeElevatorControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_elevator_control is invalid. Received: " + tag);
        }
        // home_elevator_state builds HomeElementElevatorHeaderBinding. The header list item at id
        // 30 builds SingleTextBinding instead.
        case  LAYOUT_HOMEELEVATORSTATE: {
          if ("layout/home_elevator_state_0".equals(tag)) {
            return new HomeElementElevatorHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_elevator_state is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMUSERFEEDBACKCATEGORIES: {
          if ("layout/list_item_user_feedback_categories_0".equals(tag)) {
            return new FeedbackOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_user_feedback_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMUSERFEEDBACKSETTINGS: {
          if ("layout/list_item_user_feedback_settings_0".equals(tag)) {
            return new FeedbackCheckBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_user_feedback_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGFRAGMENT: {
          if ("layout/loading_fragment_0".equals(tag)) {
            return new LoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_fragment is invalid. Received: " + tag);
        }
        // main_activity builds MainBinding, and main_fragment at id 38 builds MainActivityBinding.
        // These pairings are deliberate entries in the switch, so each layout gets exactly the
        // class written here.
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENT: {
          if ("layout/main_fragment_0".equals(tag)) {
            return new MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MIGRATIONCHANGEPASSWORDFRAGMENT: {
          if ("layout/migration_change_password_fragment_0".equals(tag)) {
            return new MigrationChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for migration_change_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MIGRATIONUSERINFOFRAGMENT: {
          if ("layout/migration_user_info_fragment_0".equals(tag)) {
            return new MigrationUserInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for migration_user_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PARENTMODELITEM: {
          if ("layout/parent_model_item_0".equals(tag)) {
            return new TextValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for parent_model_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSADDALEXAFRAGMENT: {
          if ("layout/settings_add_alexa_fragment_0".equals(tag)) {
            return new SettingsAddAlexaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_add_alexa_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSALEXADEVICEITEM: {
          if ("layout/settings_alexa_device_item_0".equals(tag)) {
            return new AlexDevicesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_alexa_device_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSALEXADEVICESFRAGMENT: {
          if ("layout/settings_alexa_devices_fragment_0".equals(tag)) {
            return new SettingsAlexaDevicesBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_alexa_devices_fragment is invalid. Received: " + tag);
        }
        // The favourite elevator item builds SettingsLocationItemBindingImpl, which differs from
        // SettingsLocationItemBinding2 built for settings_location_item at id 50.
        case  LAYOUT_SETTINGSFAVOURITEELEVATORITEM: {
          if ("layout/settings_favourite_elevator_item_0".equals(tag)) {
            return new SettingsLocationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_favourite_elevator_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSFAVOURITEELEVATORSFRAGMENT: {
          if ("layout/settings_favourite_elevators_fragment_0".equals(tag)) {
            return new SettingsFavouriteElevatorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_favourite_elevators_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSFRAGMENT: {
          if ("layout/settings_fragment_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSHOMEFLOORFRAGMENT: {
          if ("layout/settings_home_floor_fragment_0".equals(tag)) {
            return new SettingsHomeFloorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_home_floor_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSLOCATIONFRAGMENT: {
          if ("layout/settings_location_fragment_0".equals(tag)) {
            return new SettingsLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_location_fragment is invalid. Received: " + tag);
        }
        // Id 50 is the last case this method can receive from getDataBinder.
        case  LAYOUT_SETTINGSLOCATIONITEM: {
          if ("layout/settings_location_item_0".equals(tag)) {
            return new SettingsLocationItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_location_item is invalid. Received: " + tag);
        }
    }
    // Reached only when internalId is not among 1 to 50. getDataBinder never passes such an id
    // here, because it routes only quotient 0 to this method.
    return null;
  }

  /**
   * Handles internal ids 51 to 75 and is called when (id-1)/50 is 1. The cases follow the same
   * pattern as createBindingFirstHalf: an exact tag match builds the binding, and any other tag
   * throws an IllegalArgumentException that includes the tag received.
   */
  private ViewDataBinding createBindingSecondHalf(DataBindingComponent component, View view,
      final int internalId, final Object tag) {
    // The 25 cases below cover ids 51 to 75, one case per id.
    switch (internalId) {
        case  LAYOUT_SETTINGSMYALEXAELEVATORITEM: {
          if ("layout/settings_my_alexa_elevator_item_0".equals(tag)) {
            return new SettingsMyAlexaElevatorItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_my_alexa_elevator_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSMYALEXAELEVATORSELECTIONFRAGMENT: {
          if ("layout/settings_my_alexa_elevator_selection_fragment_0".equals(tag)) {
            return new SettingsAlexaDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_my_alexa_elevator_selection_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSMYALEXAFRAGMENT: {
          if ("layout/settings_my_alexa_fragment_0".equals(tag)) {
            return new SettingsMyAlexaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_my_alexa_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSMYALEXALANDINGFLOORFRAGMENT: {
          if ("layout/settings_my_alexa_landing_floor_fragment_0".equals(tag)) {
            return new SettingsMyAlexaLandingFloorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_my_alexa_landing_floor_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSNOTIFICATIONSFRAGMENT: {
          if ("layout/settings_notifications_fragment_0".equals(tag)) {
            return new SettingsNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_notifications_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSPHONENUMBERFRAGMENT: {
          if ("layout/settings_phone_number_fragment_0".equals(tag)) {
            return new PhoneNumberSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_phone_number_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSWALKINGSPEEDFRAGMENT: {
          if ("layout/settings_walking_speed_fragment_0".equals(tag)) {
            return new SettingsWalkingSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_walking_speed_fragment is invalid. Received: " + tag);
        }
        // splash_activity builds ImageItemBindingImpl, so the tag check here decides which binding
        // class the splash layout receives.
        case  LAYOUT_SPLASHACTIVITY: {
          if ("layout/splash_activity_0".equals(tag)) {
            return new ImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERSADDFRAGMENT: {
          if ("layout/users_add_fragment_0".equals(tag)) {
            return new UsersAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for users_add_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERSDETAILSFRAGMENT: {
          if ("layout/users_details_fragment_0".equals(tag)) {
            return new UsersDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for users_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERSDOORSELECTIONFRAGMENT: {
          if ("layout/users_door_selection_fragment_0".equals(tag)) {
            return new UsersDoorSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for users_door_selection_fragment is invalid. Received: " + tag);
        }
        // users_door_selection_item builds SettingsLocationItemBinding. That class is distinct
        // from SettingsLocationItemBindingImpl and SettingsLocationItemBinding2 used in the first
        // half.
        case  LAYOUT_USERSDOORSELECTIONITEM: {
          if ("layout/users_door_selection_item_0".equals(tag)) {
            return new SettingsLocationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for users_door_selection_item is invalid. Received: " + tag);
        }
        // users_fragment builds FragmentHostBinding. Its tag string must still be
        // "layout/users_fragment_0" to match.
        case  LAYOUT_USERSFRAGMENT: {
          if ("layout/users_fragment_0".equals(tag)) {
            return new FragmentHostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for users_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERSKEYCODESECTIONFRAGMENT: {
          if ("layout/users_keycode_section_fragment_0".equals(tag)) {
            return new KeyCodeSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for users_keycode_section_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERSKEYSFRAGMENT: {
          if ("layout/users_keys_fragment_0".equals(tag)) {
            return new UsersKeysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for users_keys_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERSKEYTAGSECTIONFRAGMENT: {
          if ("layout/users_keytag_section_fragment_0".equals(tag)) {
            return new KeyTagSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for users_keytag_section_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERSKEYTAGSECTIONITEM: {
          if ("layout/users_keytag_section_item_0".equals(tag)) {
            return new UsersKeytagSectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for users_keytag_section_item is invalid. Received: " + tag);
        }
        case  LAYOUT_USERSFLOWSECTIONFRAGMENT: {
          if ("layout/users_koneflow_section_fragment_0".equals(tag)) {
            return new KoneFlowSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for users_koneflow_section_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERSLISTFRAGMENT: {
          if ("layout/users_list_fragment_0".equals(tag)) {
            return new UsersListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for users_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERSLISTITEM: {
          if ("layout/users_list_item_0".equals(tag)) {
            return new UsersItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for users_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWFRAGMENT: {
          if ("layout/webview_fragment_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETCONFIGURATIONACTIVITY: {
          if ("layout/widget_configuration_activity_0".equals(tag)) {
            return new WidgetConfigurationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_configuration_activity is invalid. Received: " + tag);
        }
        // Ids 73 to 75 are the widget layouts. Error, loading and logged-in build ErrorBinding,
        // LiftCallBinding and LiftControlBinding respectively.
        case  LAYOUT_WIDGETERROR: {
          if ("layout/widget_error_0".equals(tag)) {
            return new ErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_error is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETLOADING: {
          if ("layout/widget_loading_0".equals(tag)) {
            return new LiftCallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_loading is invalid. Received: " + tag);
        }
        // Id 75 is the highest internal id and the last case in this method.
        case  LAYOUT_WIDGETLOGGEDIN: {
          if ("layout/widget_logged_in_0".equals(tag)) {
            return new LiftControlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_logged_in is invalid. Received: " + tag);
        }
    }
    // Reached only when internalId is outside 51 to 75. getDataBinder can only pass such an id if
    // it is from 76 to 100, and no layout currently has one.
    return null;
  }
}
