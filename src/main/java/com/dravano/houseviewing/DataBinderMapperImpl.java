/*
 * Maps Android layout resource ids to data binding objects for the 48 layouts listed here, and
 * converts between tag strings, layout ids and binding variable names. getDataBinder first turns a
 * layout id into a private number from 1 to 48 through INTERNAL_LAYOUT_ID_LOOKUP. It then switches
 * on that number, checks the root view's tag against the expected "layout/<name>_0" string and
 * constructs the matching BindingImpl class. getLayoutId goes the other way, from tag string to
 * resource id, through the InnerLayoutIdLookup map, and convertBrIdToString reads the small
 * InnerBrLookup table. The tag strings in the switch and in InnerLayoutIdLookup must stay
 * identical, or the two directions stop agreeing.
 */
package com.dravano.houseviewing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.databinding.ActivityAgEditprofileBindingImpl;
import com.dravano.houseviewing.databinding.ActivityAgHomeBindingImpl;
import com.dravano.houseviewing.databinding.ActivityAgHouseDetailsBindingImpl;
import com.dravano.houseviewing.databinding.ActivityAgLoginBindingImpl;
import com.dravano.houseviewing.databinding.ActivityAgProfileBindingImpl;
import com.dravano.houseviewing.databinding.ActivityAgSignupBindingImpl;
import com.dravano.houseviewing.databinding.ActivityChangePasswordBindingImpl;
import com.dravano.houseviewing.databinding.ActivityMainLordBindingImpl;
import com.dravano.houseviewing.databinding.ActivityScheduleTimeBindingImpl;
import com.dravano.houseviewing.databinding.ActivitySearchBindingImpl;
import com.dravano.houseviewing.databinding.ActivitychoosBindingImpl;
import com.dravano.houseviewing.databinding.AdapagenthistoryBindingImpl;
import com.dravano.houseviewing.databinding.AdapbuisnesslistBindingImpl;
import com.dravano.houseviewing.databinding.AdapchatBindingImpl;
import com.dravano.houseviewing.databinding.AdapchatlandlordlistBindingImpl;
import com.dravano.houseviewing.databinding.AdapdocumentsBindingImpl;
import com.dravano.houseviewing.databinding.AdaphomepropertylistBindingImpl;
import com.dravano.houseviewing.databinding.AdaphouseprofileacepetedBindingImpl;
import com.dravano.houseviewing.databinding.AdaplandloardyourviewiwngBindingImpl;
import com.dravano.houseviewing.databinding.AdaplandlordnotificationBindingImpl;
import com.dravano.houseviewing.databinding.AdaplandlordpaymenthitsoryBindingImpl;
import com.dravano.houseviewing.databinding.AdapleftmenuBindingImpl;
import com.dravano.houseviewing.databinding.AgentdocumentsBindingImpl;
import com.dravano.houseviewing.databinding.AgentpaymentBindingImpl;
import com.dravano.houseviewing.databinding.AgentpropertyviewBindingImpl;
import com.dravano.houseviewing.databinding.ApapaymenthistryBindingImpl;
import com.dravano.houseviewing.databinding.ChatlistBindingImpl;
import com.dravano.houseviewing.databinding.ChatscreenBindingImpl;
import com.dravano.houseviewing.databinding.DialogConfirmAgentBindingImpl;
import com.dravano.houseviewing.databinding.FragmentAgHomeBindingImpl;
import com.dravano.houseviewing.databinding.FragmentScheduleBindingImpl;
import com.dravano.houseviewing.databinding.HelpBindingImpl;
import com.dravano.houseviewing.databinding.HistoryfragmentBindingImpl;
import com.dravano.houseviewing.databinding.HomefragmentBindingImpl;
import com.dravano.houseviewing.databinding.HouseprofileBindingImpl;
import com.dravano.houseviewing.databinding.HouseprofileacceptedBindingImpl;
import com.dravano.houseviewing.databinding.ItemPropertyBindingImpl;
import com.dravano.houseviewing.databinding.ItemSearchListBindingImpl;
import com.dravano.houseviewing.databinding.ItemTimeSchedulerBindingImpl;
import com.dravano.houseviewing.databinding.LandlordloginBindingImpl;
import com.dravano.houseviewing.databinding.LandlordsignupBindingImpl;
import com.dravano.houseviewing.databinding.LandlordyourviewingBindingImpl;
import com.dravano.houseviewing.databinding.LandlorpaymenthistoryBindingImpl;
import com.dravano.houseviewing.databinding.NotifilistBindingImpl;
import com.dravano.houseviewing.databinding.PaymentBindingImpl;
import com.dravano.houseviewing.databinding.PaymenthistoryBindingImpl;
import com.dravano.houseviewing.databinding.ProfileBindingImpl;
import com.dravano.houseviewing.databinding.WebviewsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper that the data binding runtime asks for bindings. It
 * declares no instance fields, so every instance answers the same way from the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private layout numbers run from 1 to 48 with no gaps and none equal to 0.
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats any value above 0 as
   * a known layout. A new layout needs the next free number, a put in the static block, a switch
   * case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYAGEDITPROFILE = 1;

  private static final int LAYOUT_ACTIVITYAGHOME = 2;

  private static final int LAYOUT_ACTIVITYAGHOUSEDETAILS = 3;

  private static final int LAYOUT_ACTIVITYAGLOGIN = 4;

  private static final int LAYOUT_ACTIVITYAGPROFILE = 5;

  private static final int LAYOUT_ACTIVITYAGSIGNUP = 6;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 7;

  /**
   * Like every constant here, this name drops the underscores; the resource it stands for is
   * activity_main___lord, spelled with three underscores in the put and in the tag check below.
   */
  private static final int LAYOUT_ACTIVITYMAINLORD = 8;

  private static final int LAYOUT_ACTIVITYSCHEDULETIME = 9;

  private static final int LAYOUT_ACTIVITYSEARCH = 10;

  private static final int LAYOUT_ACTIVITYCHOOS = 11;

  private static final int LAYOUT_ADAPAGENTHISTORY = 12;

  private static final int LAYOUT_ADAPBUISNESSLIST = 13;

  private static final int LAYOUT_ADAPCHAT = 14;

  private static final int LAYOUT_ADAPCHATLANDLORDLIST = 15;

  private static final int LAYOUT_ADAPDOCUMENTS = 16;

  private static final int LAYOUT_ADAPHOMEPROPERTYLIST = 17;

  private static final int LAYOUT_ADAPHOUSEPROFILEACEPETED = 18;

  private static final int LAYOUT_ADAPLANDLOARDYOURVIEWIWNG = 19;

  private static final int LAYOUT_ADAPLANDLORDNOTIFICATION = 20;

  private static final int LAYOUT_ADAPLANDLORDPAYMENTHITSORY = 21;

  private static final int LAYOUT_ADAPLEFTMENU = 22;

  private static final int LAYOUT_AGENTDOCUMENTS = 23;

  private static final int LAYOUT_AGENTPAYMENT = 24;

  private static final int LAYOUT_AGENTPROPERTYVIEW = 25;

  private static final int LAYOUT_APAPAYMENTHISTRY = 26;

  private static final int LAYOUT_CHATLIST = 27;

  private static final int LAYOUT_CHATSCREEN = 28;

  private static final int LAYOUT_DIALOGCONFIRMAGENT = 29;

  private static final int LAYOUT_FRAGMENTAGHOME = 30;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 31;

  private static final int LAYOUT_HELP = 32;

  private static final int LAYOUT_HISTORYFRAGMENT = 33;

  private static final int LAYOUT_HOMEFRAGMENT = 34;

  private static final int LAYOUT_HOUSEPROFILE = 35;

  private static final int LAYOUT_HOUSEPROFILEACCEPTED = 36;

  private static final int LAYOUT_ITEMPROPERTY = 37;

  private static final int LAYOUT_ITEMSEARCHLIST = 38;

  private static final int LAYOUT_ITEMTIMESCHEDULER = 39;

  private static final int LAYOUT_LANDLORDLOGIN = 40;

  private static final int LAYOUT_LANDLORDSIGNUP = 41;

  private static final int LAYOUT_LANDLORDYOURVIEWING = 42;

  private static final int LAYOUT_LANDLORPAYMENTHISTORY = 43;

  private static final int LAYOUT_NOTIFILIST = 44;

  private static final int LAYOUT_PAYMENT = 45;

  private static final int LAYOUT_PAYMENTHISTORY = 46;

  private static final int LAYOUT_PROFILE = 47;

  /**
   * Last of the numbers. 48 is also the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
   * the count of puts in the static block, so filling the table needs no growth.
   */
  private static final int LAYOUT_WEBVIEWS = 48;

  /**
   * Keyed by R.layout resource id and valued by the private numbers above; a key that was never
   * put reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Fills the lookup once, during class initialization, before any getDataBinder call can read
    // it. The order of the puts does not matter, because SparseIntArray keeps its keys sorted and
    // finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ag_editprofile, LAYOUT_ACTIVITYAGEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ag_home, LAYOUT_ACTIVITYAGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ag_house_details, LAYOUT_ACTIVITYAGHOUSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ag_login, LAYOUT_ACTIVITYAGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ag_profile, LAYOUT_ACTIVITYAGPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ag_signup, LAYOUT_ACTIVITYAGSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    // This resource name has three underscores, and the switch tag check for this layout uses the
    // same spelling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main___lord, LAYOUT_ACTIVITYMAINLORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_schedule_time, LAYOUT_ACTIVITYSCHEDULETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activitychoos, LAYOUT_ACTIVITYCHOOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapagenthistory, LAYOUT_ADAPAGENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapbuisnesslist, LAYOUT_ADAPBUISNESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapchat, LAYOUT_ADAPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapchatlandlordlist, LAYOUT_ADAPCHATLANDLORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapdocuments, LAYOUT_ADAPDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adaphomepropertylist, LAYOUT_ADAPHOMEPROPERTYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adaphouseprofileacepeted, LAYOUT_ADAPHOUSEPROFILEACEPETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adaplandloardyourviewiwng, LAYOUT_ADAPLANDLOARDYOURVIEWIWNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adaplandlordnotification, LAYOUT_ADAPLANDLORDNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adaplandlordpaymenthitsory, LAYOUT_ADAPLANDLORDPAYMENTHITSORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapleftmenu, LAYOUT_ADAPLEFTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agentdocuments, LAYOUT_AGENTDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agentpayment, LAYOUT_AGENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agentpropertyview, LAYOUT_AGENTPROPERTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.apapaymenthistry, LAYOUT_APAPAYMENTHISTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chatlist, LAYOUT_CHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chatscreen, LAYOUT_CHATSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_agent, LAYOUT_DIALOGCONFIRMAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ag_home, LAYOUT_FRAGMENTAGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help, LAYOUT_HELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.historyfragment, LAYOUT_HISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homefragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.houseprofile, LAYOUT_HOUSEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.houseprofileaccepted, LAYOUT_HOUSEPROFILEACCEPTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_property, LAYOUT_ITEMPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_list, LAYOUT_ITEMSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_scheduler, LAYOUT_ITEMTIMESCHEDULER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.landlordlogin, LAYOUT_LANDLORDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.landlordsignup, LAYOUT_LANDLORDSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.landlordyourviewing, LAYOUT_LANDLORDYOURVIEWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.landlorpaymenthistory, LAYOUT_LANDLORPAYMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifilist, LAYOUT_NOTIFILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment, LAYOUT_PAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paymenthistory, LAYOUT_PAYMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile, LAYOUT_PROFILE);
    // The last put. After this block the table holds one key for each of the 48 numbers, and no
    // later code writes to it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webviews, LAYOUT_WEBVIEWS);
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.activity_ag_home maps to 2, so
   * the LAYOUT_ACTIVITYAGHOME case runs, and a root tag of "layout/activity_ag_home_0" yields a
   * new ActivityAgHomeBindingImpl. The same layoutId with a tag such as "layout/help_0" throws
   * IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put reads as 0. That skips straight to the null return without reading
    // the view at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows. If such a layout's root has no tag,
      // the method throws RuntimeException instead of returning null, so a caller cannot silently
      // get null for a layout listed here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 48 cases either returns a new binding or throws, and none falls through. The
      // null return below is therefore reached only when the table lookup gave 0.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAGEDITPROFILE: {
          // The literal sits on the left of equals, so a tag that is not a String, or is a
          // different string, just compares false. That leads to the IllegalArgumentException,
          // whose message includes the tag's string form.
          if ("layout/activity_ag_editprofile_0".equals(tag)) {
            return new ActivityAgEditprofileBindingImpl(component, view);
          }
          // Reached when the root carries any tag other than this layout's exact string, for
          // example when the layoutId passed in belongs to a different layout than the view's tag.
          throw new IllegalArgumentException("The tag for activity_ag_editprofile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGHOME: {
          if ("layout/activity_ag_home_0".equals(tag)) {
            return new ActivityAgHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ag_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGHOUSEDETAILS: {
          if ("layout/activity_ag_house_details_0".equals(tag)) {
            return new ActivityAgHouseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ag_house_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGLOGIN: {
          if ("layout/activity_ag_login_0".equals(tag)) {
            return new ActivityAgLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ag_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGPROFILE: {
          if ("layout/activity_ag_profile_0".equals(tag)) {
            return new ActivityAgProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ag_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGSIGNUP: {
          if ("layout/activity_ag_signup_0".equals(tag)) {
            return new ActivityAgSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ag_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        // Both the expected tag and the error message keep the resource's three-underscore
        // spelling, while the binding class is ActivityMainLordBindingImpl. The tag follows the
        // resource name, not the class name.
        case  LAYOUT_ACTIVITYMAINLORD: {
          if ("layout/activity_main___lord_0".equals(tag)) {
            return new ActivityMainLordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main___lord is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULETIME: {
          if ("layout/activity_schedule_time_0".equals(tag)) {
            return new ActivityScheduleTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        // Resource name, tag and class all keep the single word activitychoos, so the binding
        // class is ActivitychoosBindingImpl with a lowercase c.
        case  LAYOUT_ACTIVITYCHOOS: {
          if ("layout/activitychoos_0".equals(tag)) {
            return new ActivitychoosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activitychoos is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPAGENTHISTORY: {
          if ("layout/adapagenthistory_0".equals(tag)) {
            return new AdapagenthistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapagenthistory is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPBUISNESSLIST: {
          if ("layout/adapbuisnesslist_0".equals(tag)) {
            return new AdapbuisnesslistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapbuisnesslist is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPCHAT: {
          if ("layout/adapchat_0".equals(tag)) {
            return new AdapchatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapchat is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPCHATLANDLORDLIST: {
          if ("layout/adapchatlandlordlist_0".equals(tag)) {
            return new AdapchatlandlordlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapchatlandlordlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPDOCUMENTS: {
          if ("layout/adapdocuments_0".equals(tag)) {
            return new AdapdocumentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapdocuments is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPHOMEPROPERTYLIST: {
          if ("layout/adaphomepropertylist_0".equals(tag)) {
            return new AdaphomepropertylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adaphomepropertylist is invalid. Received: " + tag);
        }
        // The tag repeats the resource name letter for letter, as spelled. Renaming the layout
        // file means changing this string, the put above and the InnerLayoutIdLookup entry
        // together; otherwise this case throws for views that used to bind.
        case  LAYOUT_ADAPHOUSEPROFILEACEPETED: {
          if ("layout/adaphouseprofileacepeted_0".equals(tag)) {
            return new AdaphouseprofileacepetedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adaphouseprofileacepeted is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPLANDLOARDYOURVIEWIWNG: {
          if ("layout/adaplandloardyourviewiwng_0".equals(tag)) {
            return new AdaplandloardyourviewiwngBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adaplandloardyourviewiwng is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPLANDLORDNOTIFICATION: {
          if ("layout/adaplandlordnotification_0".equals(tag)) {
            return new AdaplandlordnotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adaplandlordnotification is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPLANDLORDPAYMENTHITSORY: {
          if ("layout/adaplandlordpaymenthitsory_0".equals(tag)) {
            return new AdaplandlordpaymenthitsoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adaplandlordpaymenthitsory is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPLEFTMENU: {
          if ("layout/adapleftmenu_0".equals(tag)) {
            return new AdapleftmenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapleftmenu is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENTDOCUMENTS: {
          if ("layout/agentdocuments_0".equals(tag)) {
            return new AgentdocumentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agentdocuments is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENTPAYMENT: {
          if ("layout/agentpayment_0".equals(tag)) {
            return new AgentpaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agentpayment is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENTPROPERTYVIEW: {
          if ("layout/agentpropertyview_0".equals(tag)) {
            return new AgentpropertyviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agentpropertyview is invalid. Received: " + tag);
        }
        case  LAYOUT_APAPAYMENTHISTRY: {
          if ("layout/apapaymenthistry_0".equals(tag)) {
            return new ApapaymenthistryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for apapaymenthistry is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATLIST: {
          if ("layout/chatlist_0".equals(tag)) {
            return new ChatlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chatlist is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATSCREEN: {
          if ("layout/chatscreen_0".equals(tag)) {
            return new ChatscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chatscreen is invalid. Received: " + tag);
        }
        // Only the case chosen by layoutId is checked. A tag from another layout, such as
        // "layout/help_0", therefore lands in this case's throw even though help has its own case.
        case  LAYOUT_DIALOGCONFIRMAGENT: {
          if ("layout/dialog_confirm_agent_0".equals(tag)) {
            return new DialogConfirmAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAGHOME: {
          if ("layout/fragment_ag_home_0".equals(tag)) {
            return new FragmentAgHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ag_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE: {
          if ("layout/fragment_schedule_0".equals(tag)) {
            return new FragmentScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_HELP: {
          if ("layout/help_0".equals(tag)) {
            return new HelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYFRAGMENT: {
          if ("layout/historyfragment_0".equals(tag)) {
            return new HistoryfragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for historyfragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/homefragment_0".equals(tag)) {
            return new HomefragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homefragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOUSEPROFILE: {
          if ("layout/houseprofile_0".equals(tag)) {
            return new HouseprofileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for houseprofile is invalid. Received: " + tag);
        }
        case  LAYOUT_HOUSEPROFILEACCEPTED: {
          if ("layout/houseprofileaccepted_0".equals(tag)) {
            return new HouseprofileacceptedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for houseprofileaccepted is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROPERTY: {
          if ("layout/item_property_0".equals(tag)) {
            return new ItemPropertyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_property is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHLIST: {
          if ("layout/item_search_list_0".equals(tag)) {
            return new ItemSearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMESCHEDULER: {
          if ("layout/item_time_scheduler_0".equals(tag)) {
            return new ItemTimeSchedulerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time_scheduler is invalid. Received: " + tag);
        }
        case  LAYOUT_LANDLORDLOGIN: {
          if ("layout/landlordlogin_0".equals(tag)) {
            return new LandlordloginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landlordlogin is invalid. Received: " + tag);
        }
        case  LAYOUT_LANDLORDSIGNUP: {
          if ("layout/landlordsignup_0".equals(tag)) {
            return new LandlordsignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landlordsignup is invalid. Received: " + tag);
        }
        case  LAYOUT_LANDLORDYOURVIEWING: {
          if ("layout/landlordyourviewing_0".equals(tag)) {
            return new LandlordyourviewingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landlordyourviewing is invalid. Received: " + tag);
        }
        case  LAYOUT_LANDLORPAYMENTHISTORY: {
          if ("layout/landlorpaymenthistory_0".equals(tag)) {
            return new LandlorpaymenthistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landlorpaymenthistory is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFILIST: {
          if ("layout/notifilist_0".equals(tag)) {
            return new NotifilistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notifilist is invalid. Received: " + tag);
        }
        // payment and paymenthistory are separate cases with distinct tags. equals compares whole
        // strings, so "layout/paymenthistory_0" never satisfies this check, even though it starts
        // with the same word.
        case  LAYOUT_PAYMENT: {
          if ("layout/payment_0".equals(tag)) {
            return new PaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTHISTORY: {
          if ("layout/paymenthistory_0".equals(tag)) {
            return new PaymenthistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for paymenthistory is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILE: {
          if ("layout/profile_0".equals(tag)) {
            return new ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile is invalid. Received: " + tag);
        }
        // Final case, number 48. Like the others it returns or throws, so control reaches the null
        // return only for an id missing from the table.
        case  LAYOUT_WEBVIEWS: {
          if ("layout/webviews_0".equals(tag)) {
            return new WebviewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webviews is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the id. This is the only path in this overload
    // that returns null.
    return null;
  }

  /**
   * Overload for a layout given as several root views. It repeats the id lookup and the tag check
   * on the first view, but its switch has no cases. A known id with an untagged first view throws;
   * every other input returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array. Such input
    // gives null even for a known layout id.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; this method does not read the tags of the other
      // views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: turns a tag such as "layout/help_0" into
   * R.layout.help. Null and unknown tags both give 0, the same "not known" value that
   * INTERNAL_LAYOUT_ID_LOOKUP yields.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that holder class's initialization.
    // The 48-entry map is therefore built when this method first runs, not when the outer class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from the HashMap. The ternary turns it into 0 before auto-unboxing,
    // which would otherwise throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. 0 gives "_all", 1 gives
   * "viewModel" and 2 gives "model". Any other id, such as 3 or -1, gives null, because
   * SparseArray.get returns null for an absent key. As with getLayoutId, the first call
   * initializes the holder class.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new one-element list holding a new instance of the base adapters mapper
   * from the androidx data binding library. The data binding runtime consults mappers returned
   * here alongside this one, so layout and variable ids this class does not know can be resolved
   * there.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for its single element.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Named by its full package because its simple name is the same as this class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding variable names. It is a separate class so that its table is filled on
   * first use by convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Keys are integer variable ids and values are their names. Only the puts below fill it, and
     * no shown code writes to it afterwards.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "model");
    }
  }

  /**
   * Holder for the tag-to-resource-id map that getLayoutId reads; it is initialized the first time
   * sKeys is touched.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 48 up to a 64-slot table. At the default 0.75 load
     * factor that gives a resize threshold of 48, so the 48 entries below fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Each key must equal, character for character, the string the matching switch case compares
      // against. Each value must be the resource id used in the matching put into
      // INTERNAL_LAYOUT_ID_LOOKUP. Then a tag turned into an id here selects the same case when
      // passed back into getDataBinder.
      sKeys.put("layout/activity_ag_editprofile_0", com.dravano.houseviewing.R.layout.activity_ag_editprofile);
      sKeys.put("layout/activity_ag_home_0", com.dravano.houseviewing.R.layout.activity_ag_home);
      sKeys.put("layout/activity_ag_house_details_0", com.dravano.houseviewing.R.layout.activity_ag_house_details);
      sKeys.put("layout/activity_ag_login_0", com.dravano.houseviewing.R.layout.activity_ag_login);
      sKeys.put("layout/activity_ag_profile_0", com.dravano.houseviewing.R.layout.activity_ag_profile);
      sKeys.put("layout/activity_ag_signup_0", com.dravano.houseviewing.R.layout.activity_ag_signup);
      sKeys.put("layout/activity_change_password_0", com.dravano.houseviewing.R.layout.activity_change_password);
      // Key and value keep the three-underscore spelling of activity_main___lord, matching the
      // LAYOUT_ACTIVITYMAINLORD case.
      sKeys.put("layout/activity_main___lord_0", com.dravano.houseviewing.R.layout.activity_main___lord);
      sKeys.put("layout/activity_schedule_time_0", com.dravano.houseviewing.R.layout.activity_schedule_time);
      sKeys.put("layout/activity_search_0", com.dravano.houseviewing.R.layout.activity_search);
      sKeys.put("layout/activitychoos_0", com.dravano.houseviewing.R.layout.activitychoos);
      sKeys.put("layout/adapagenthistory_0", com.dravano.houseviewing.R.layout.adapagenthistory);
      sKeys.put("layout/adapbuisnesslist_0", com.dravano.houseviewing.R.layout.adapbuisnesslist);
      sKeys.put("layout/adapchat_0", com.dravano.houseviewing.R.layout.adapchat);
      sKeys.put("layout/adapchatlandlordlist_0", com.dravano.houseviewing.R.layout.adapchatlandlordlist);
      sKeys.put("layout/adapdocuments_0", com.dravano.houseviewing.R.layout.adapdocuments);
      sKeys.put("layout/adaphomepropertylist_0", com.dravano.houseviewing.R.layout.adaphomepropertylist);
      sKeys.put("layout/adaphouseprofileacepeted_0", com.dravano.houseviewing.R.layout.adaphouseprofileacepeted);
      sKeys.put("layout/adaplandloardyourviewiwng_0", com.dravano.houseviewing.R.layout.adaplandloardyourviewiwng);
      sKeys.put("layout/adaplandlordnotification_0", com.dravano.houseviewing.R.layout.adaplandlordnotification);
      sKeys.put("layout/adaplandlordpaymenthitsory_0", com.dravano.houseviewing.R.layout.adaplandlordpaymenthitsory);
      sKeys.put("layout/adapleftmenu_0", com.dravano.houseviewing.R.layout.adapleftmenu);
      sKeys.put("layout/agentdocuments_0", com.dravano.houseviewing.R.layout.agentdocuments);
      sKeys.put("layout/agentpayment_0", com.dravano.houseviewing.R.layout.agentpayment);
      sKeys.put("layout/agentpropertyview_0", com.dravano.houseviewing.R.layout.agentpropertyview);
      sKeys.put("layout/apapaymenthistry_0", com.dravano.houseviewing.R.layout.apapaymenthistry);
      sKeys.put("layout/chatlist_0", com.dravano.houseviewing.R.layout.chatlist);
      sKeys.put("layout/chatscreen_0", com.dravano.houseviewing.R.layout.chatscreen);
      sKeys.put("layout/dialog_confirm_agent_0", com.dravano.houseviewing.R.layout.dialog_confirm_agent);
      sKeys.put("layout/fragment_ag_home_0", com.dravano.houseviewing.R.layout.fragment_ag_home);
      sKeys.put("layout/fragment_schedule_0", com.dravano.houseviewing.R.layout.fragment_schedule);
      sKeys.put("layout/help_0", com.dravano.houseviewing.R.layout.help);
      sKeys.put("layout/historyfragment_0", com.dravano.houseviewing.R.layout.historyfragment);
      sKeys.put("layout/homefragment_0", com.dravano.houseviewing.R.layout.homefragment);
      sKeys.put("layout/houseprofile_0", com.dravano.houseviewing.R.layout.houseprofile);
      sKeys.put("layout/houseprofileaccepted_0", com.dravano.houseviewing.R.layout.houseprofileaccepted);
      sKeys.put("layout/item_property_0", com.dravano.houseviewing.R.layout.item_property);
      sKeys.put("layout/item_search_list_0", com.dravano.houseviewing.R.layout.item_search_list);
      sKeys.put("layout/item_time_scheduler_0", com.dravano.houseviewing.R.layout.item_time_scheduler);
      sKeys.put("layout/landlordlogin_0", com.dravano.houseviewing.R.layout.landlordlogin);
      sKeys.put("layout/landlordsignup_0", com.dravano.houseviewing.R.layout.landlordsignup);
      sKeys.put("layout/landlordyourviewing_0", com.dravano.houseviewing.R.layout.landlordyourviewing);
      sKeys.put("layout/landlorpaymenthistory_0", com.dravano.houseviewing.R.layout.landlorpaymenthistory);
      sKeys.put("layout/notifilist_0", com.dravano.houseviewing.R.layout.notifilist);
      sKeys.put("layout/payment_0", com.dravano.houseviewing.R.layout.payment);
      sKeys.put("layout/paymenthistory_0", com.dravano.houseviewing.R.layout.paymenthistory);
      sKeys.put("layout/profile_0", com.dravano.houseviewing.R.layout.profile);
      // Last of the 48 entries; the map receives no further puts after this block.
      sKeys.put("layout/webviews_0", com.dravano.houseviewing.R.layout.webviews);
    }
  }
}
