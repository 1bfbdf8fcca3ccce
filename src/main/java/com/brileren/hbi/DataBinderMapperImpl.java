/*
 * Maps this app's binding layouts to their binding classes. A static block fills two tables once,
 * when the class loads: INTERNAL_LAYOUT_ID_LOOKUP from each R.layout id to a private switch key,
 * and TAG_TO_LAYOUT from each root-view tag string back to its R.layout id. The getDataBinder
 * overloads turn a layout id into a key, check the root view's tag against the one string that
 * layout expects, and build the matching binding. getLayoutId reads TAG_TO_LAYOUT in the other
 * direction. The androidx DataBinderMapperImpl adds an instance of this class to its merged
 * mapper, which is how these methods are reached.
 */
package com.brileren.hbi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brileren.hbi.databinding.ArticleRelatedAdapterItemBindingImpl;
import com.brileren.hbi.databinding.DcmFragmentBindingImpl;
import com.brileren.hbi.databinding.FragmentDisclaimerPolicyBindingImpl;
import com.brileren.hbi.databinding.FragmentTermsOfServiceBindingImpl;
import com.brileren.hbi.databinding.SnooLogActivityBindingImpl;
import com.brileren.hbi.databinding.SnooLogHeaderBindingImpl;
import com.brileren.hbi.databinding.TimelineAdapterArticleWithLeadImageBigBindingImpl;
import com.brileren.hbi.databinding.TimelineAdapterArticleWithLeadImageSmallBindingImpl;
import com.brileren.hbi.databinding.ArticleBarLayoutBindingImpl;
import com.brileren.hbi.databinding.DailyOverviewUShapeBaseGroupBindingImpl;
import com.brileren.hbi.databinding.DailyOverviewViewGroupLayoutBindingImpl;
import com.brileren.hbi.databinding.JournalOverviewLayoutBindingImpl;
import com.brileren.hbi.databinding.SleepSessionLayoutBindingImpl;
import com.brileren.hbi.databinding.FeedSessionLayoutBindingImpl;
import com.brileren.hbi.databinding.DiaperChangedSessionLayoutBindingImpl;
import com.brileren.hbi.databinding.JournalOverviewEmptyLayoutBindingImpl;

import java.util.HashMap;

/** The app's data binding mapper, as the data binding compiler generates it: layout id to binding class. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private switch keys, one per layout. Only two things matter about them: they are distinct and
   * they are not zero. SparseIntArray.get returns 0 for an absent layout id, so a key of 0 would
   * make an unknown layout look like a known one. The keys are not contiguous (1 to 8, 101 to 107,
   * 201, 801 to 808), and the switches only compare values.
   */
  private static final int LAYOUT_DCMFRAGMENT = 1;

  private static final int LAYOUT_FRAGMENTTERMSOFSERVICE = 2;

  private static final int LAYOUT_SNOOLOGACTIVITY = 3;

  private static final int LAYOUT_SNOOLOGHEADER = 4;

  private static final int LAYOUT_ARTICLERELATEDADAPTERITEM = 5;

  private static final int LAYOUT_TIMELINEADAPTERARTICLEWITHLEADIMAGEBIG = 6;

  private static final int LAYOUT_TIMELINEADAPTERARTICLEWITHLEADIMAGESMALL = 7;

  private static final int LAYOUT_ARTICLEBARLAYOUT = 8;
  /**
   * Keys from 101 up sit in their own range. daily_overview_view_group_layout (102) is matched
   * only by the View[] overload of getDataBinder and never by the single-view one.
   */
  private static final int LAYOUT_DAILYOVERVIEWUSHAPEBASEGROUP = 101;

  private static final int LAYOUT_DAILYOVERVIEWVIEWGROUPLAYOUT = 102;

  /**
   * Declared out of numeric order, between 102 and 103; placement has no effect, since only the
   * value is compared.
   */
  private static final int LAYOUT_FRAGMENTDISCLAIMERPOLICY = 201;
  private static final int LAYOUT_JOURNALOVERVIEWLAYOUT = 103;

  private static final int LAYOUT_SLEEPSESSIONLAYOUT = 104;

  private static final int LAYOUT_FEEDSESSIONLAYOUT = 105;

  private static final int LAYOUT_DIAPERCHANGEDSESSIONLAYOUT = 106;

  private static final int LAYOUT_JOURNALOVERVIEWEMPTYLAYOUT = 107;
  /**
   * Keys 801 to 808 belong to layouts whose binding classes the switch names by full package
   * instead of through an import.
   */
  private static final int LAYOUT_ADDSLEEPJOURNALFRAGMENT = 801;

  private static final int LAYOUT_JOURNALINGCONTROLBUTTONSLAYOUT = 802;

  private static final int LAYOUT_JOURNALINGSLEEPINGTIMERLAYOUT = 803;

  private static final int LAYOUT_JOURNALINGEDITTIMELAYOUT = 804;

  private static final int LAYOUT_MANUALLYTIMERBUTTONCOMPONENT = 805;

  private static final int LAYOUT_FEEDINGJOURNALNURSINGADDFRAGMENT = 806;

  private static final int LAYOUT_JOURNALINGFILTERTABSLAYOUT = 807;

  private static final int LAYOUT_JOURNALINGFILTERTABITEM = 808;

  /**
   * Maps an R.layout id to its switch key. The capacity of 7 is only a starting size:
   * SparseIntArray grows on put, so all 24 entries fit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  /**
   * Maps a root-view tag to its R.layout id, for getLayoutId. Each key is "layout/" plus the
   * layout's resource name plus "_0", which is the same string getDataBinder requires on the view.
   */
  private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

  static {
    // Each layout gets one lookup entry and one tag entry, written in several interleaved runs.
    // The order does not matter, since every key is distinct. A layout with no lookup entry is
    // never bound by getDataBinder, and one with no tag entry is never found by getLayoutId.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dcm_fragment, LAYOUT_DCMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_of_service, LAYOUT_FRAGMENTTERMSOFSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snoo_log_activity, LAYOUT_SNOOLOGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snoo_log_header, LAYOUT_SNOOLOGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_related_adapter_item, LAYOUT_ARTICLERELATEDADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timeline_adapter_article_with_lead_image_big, LAYOUT_TIMELINEADAPTERARTICLEWITHLEADIMAGEBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timeline_adapter_article_with_lead_image_small, LAYOUT_TIMELINEADAPTERARTICLEWITHLEADIMAGESMALL);
    // These strings must match the literals in the getDataBinder cases exactly. If only one side
    // changes, getLayoutId and getDataBinder no longer agree on which layout a view belongs to.
    TAG_TO_LAYOUT.put("layout/dcm_fragment_0", R.layout.dcm_fragment);
    TAG_TO_LAYOUT.put("layout/fragment_terms_of_service_0", R.layout.fragment_terms_of_service);
    TAG_TO_LAYOUT.put("layout/snoo_log_activity_0", R.layout.snoo_log_activity);
    TAG_TO_LAYOUT.put("layout/snoo_log_header_0", R.layout.snoo_log_header);
    TAG_TO_LAYOUT.put("layout/article_related_adapter_item_0", R.layout.article_related_adapter_item);
    TAG_TO_LAYOUT.put("layout/timeline_adapter_article_with_lead_image_big_0", R.layout.timeline_adapter_article_with_lead_image_big);
    TAG_TO_LAYOUT.put("layout/timeline_adapter_article_with_lead_image_small_0", R.layout.timeline_adapter_article_with_lead_image_small);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_bar_layout, LAYOUT_ARTICLEBARLAYOUT);
    TAG_TO_LAYOUT.put("layout/article_bar_layout_0", R.layout.article_bar_layout);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_overview_u_shape_base_group, LAYOUT_DAILYOVERVIEWUSHAPEBASEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_overview_view_group_layout, LAYOUT_DAILYOVERVIEWVIEWGROUPLAYOUT);
    TAG_TO_LAYOUT.put("layout/daily_overview_u_shape_base_group_0", R.layout.daily_overview_u_shape_base_group);
    TAG_TO_LAYOUT.put("layout/daily_overview_view_group_layout_0", R.layout.daily_overview_view_group_layout);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_disclaimer_policy, LAYOUT_FRAGMENTDISCLAIMERPOLICY);
    TAG_TO_LAYOUT.put("layout/fragment_disclaimer_policy_0", R.layout.fragment_disclaimer_policy);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journal_overview_layout, LAYOUT_JOURNALOVERVIEWLAYOUT);
    TAG_TO_LAYOUT.put("layout/journal_overview_layout_0", R.layout.journal_overview_layout);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_session_layout, LAYOUT_SLEEPSESSIONLAYOUT);
    TAG_TO_LAYOUT.put("layout/sleep_session_layout_0", R.layout.sleep_session_layout);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_session_layout, LAYOUT_FEEDSESSIONLAYOUT);
    TAG_TO_LAYOUT.put("layout/feed_session_layout_0", R.layout.feed_session_layout);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diaper_changed_session_layout, LAYOUT_DIAPERCHANGEDSESSIONLAYOUT);
    TAG_TO_LAYOUT.put("layout/diaper_changed_session_layout_0", R.layout.diaper_changed_session_layout);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journal_overview_empty_layout, LAYOUT_JOURNALOVERVIEWEMPTYLAYOUT);
    TAG_TO_LAYOUT.put("layout/journal_overview_empty_layout_0", R.layout.journal_overview_empty_layout);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_sleep_journal_fragment, LAYOUT_ADDSLEEPJOURNALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journaling_control_buttons_layout, LAYOUT_JOURNALINGCONTROLBUTTONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journaling_sleeping_timer_layout, LAYOUT_JOURNALINGSLEEPINGTIMERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journaling_edit_time_layout, LAYOUT_JOURNALINGEDITTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manually_timer_button_component, LAYOUT_MANUALLYTIMERBUTTONCOMPONENT);
    TAG_TO_LAYOUT.put("layout/add_sleep_journal_fragment_0", R.layout.add_sleep_journal_fragment);
    TAG_TO_LAYOUT.put("layout/journaling_control_buttons_layout_0", R.layout.journaling_control_buttons_layout);
    TAG_TO_LAYOUT.put("layout/journaling_sleeping_timer_layout_0", R.layout.journaling_sleeping_timer_layout);
    TAG_TO_LAYOUT.put("layout/journaling_edit_time_layout_0", R.layout.journaling_edit_time_layout);
    TAG_TO_LAYOUT.put("layout/manually_timer_button_component_0", R.layout.manually_timer_button_component);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feeding_journal_nursing_add_fragment, LAYOUT_FEEDINGJOURNALNURSINGADDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journaling_filter_tabs_layout, LAYOUT_JOURNALINGFILTERTABSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journaling_filter_tab_item, LAYOUT_JOURNALINGFILTERTABITEM);
    TAG_TO_LAYOUT.put("layout/feeding_journal_nursing_add_fragment_0", R.layout.feeding_journal_nursing_add_fragment);
    TAG_TO_LAYOUT.put("layout/journaling_filter_tabs_layout_0", R.layout.journaling_filter_tabs_layout);
    TAG_TO_LAYOUT.put("layout/journaling_filter_tab_item_0", R.layout.journaling_filter_tab_item);
  }

  /**
   * Binds a single root view. It requires a tag, maps layoutId to a switch key, and accepts the
   * view only when its tag is the exact string for that layout. A known layout with any other tag
   * throws, while an unknown layout returns null instead of throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    // This check runs before the lookup, so an untagged view throws even when its layout is one
    // this mapper does not know.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Example: layoutId R.layout.snoo_log_header gives key 4, and the view must then carry the tag
    // "layout/snoo_log_header_0". An id missing from the table gives 0, which matches no case and
    // falls to default.
    switch (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)) {
      case LAYOUT_DCMFRAGMENT:
        // The literal's equals is called with the tag object, so a tag that is not a String always
        // fails the check and reaches the throw below.
        if ("layout/dcm_fragment_0".equals(tag)) {
          return new DcmFragmentBindingImpl(component, view);
        }
        // The message names the layout and includes the tag actually received, so a view inflated
        // from a different layout can be told apart from a missing or altered tag.
        throw new IllegalArgumentException("The tag for dcm_fragment is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTTERMSOFSERVICE:
        if ("layout/fragment_terms_of_service_0".equals(tag)) {
          return new FragmentTermsOfServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_of_service is invalid. Received: " + tag);
      case LAYOUT_SNOOLOGACTIVITY:
        if ("layout/snoo_log_activity_0".equals(tag)) {
          return new SnooLogActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for snoo_log_activity is invalid. Received: " + tag);
      case LAYOUT_SNOOLOGHEADER:
        if ("layout/snoo_log_header_0".equals(tag)) {
          return new SnooLogHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for snoo_log_header is invalid. Received: " + tag);
      case LAYOUT_ARTICLERELATEDADAPTERITEM:
        if ("layout/article_related_adapter_item_0".equals(tag)) {
          return new ArticleRelatedAdapterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_related_adapter_item is invalid. Received: " + tag);
      case LAYOUT_TIMELINEADAPTERARTICLEWITHLEADIMAGEBIG:
        if ("layout/timeline_adapter_article_with_lead_image_big_0".equals(tag)) {
          return new TimelineAdapterArticleWithLeadImageBigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timeline_adapter_article_with_lead_image_big is invalid. Received: " + tag);
      case LAYOUT_TIMELINEADAPTERARTICLEWITHLEADIMAGESMALL:
        if ("layout/timeline_adapter_article_with_lead_image_small_0".equals(tag)) {
          return new TimelineAdapterArticleWithLeadImageSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for timeline_adapter_article_with_lead_image_small is invalid. Received: " + tag);
      case LAYOUT_ARTICLEBARLAYOUT:
        if ("layout/article_bar_layout_0".equals(tag)) {
          return new ArticleBarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_bar_layout is invalid. Received: " + tag);
      // This binding is built from a one-element View array wrapping the root, unlike the other
      // cases in this switch, which pass the view itself.
      case LAYOUT_DAILYOVERVIEWUSHAPEBASEGROUP:
        if ("layout/daily_overview_u_shape_base_group_0".equals(tag)) {
          return new DailyOverviewUShapeBaseGroupBindingImpl(component, new View[] {view});
        }
        throw new IllegalArgumentException("The tag for daily_overview_u_shape_base_group is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTDISCLAIMERPOLICY:
        if ("layout/fragment_disclaimer_policy_0".equals(tag)) {
          return new FragmentDisclaimerPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_disclaimer_policy is invalid. Received: " + tag);
      case LAYOUT_JOURNALOVERVIEWLAYOUT:
        if ("layout/journal_overview_layout_0".equals(tag)) {
          return new JournalOverviewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for journal_overview_layout is invalid. Received: " + tag);
      case LAYOUT_SLEEPSESSIONLAYOUT:
        if ("layout/sleep_session_layout_0".equals(tag)) {
          return new SleepSessionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sleep_session_layout is invalid. Received: " + tag);
      case LAYOUT_FEEDSESSIONLAYOUT:
        if ("layout/feed_session_layout_0".equals(tag)) {
          return new FeedSessionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_session_layout is invalid. Received: " + tag);
      case LAYOUT_DIAPERCHANGEDSESSIONLAYOUT:
        if ("layout/diaper_changed_session_layout_0".equals(tag)) {
          return new DiaperChangedSessionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diaper_changed_session_layout is invalid. Received: " + tag);
      case LAYOUT_JOURNALOVERVIEWEMPTYLAYOUT:
        if ("layout/journal_overview_empty_layout_0".equals(tag)) {
          return new JournalOverviewEmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for journal_overview_empty_layout is invalid. Received: " + tag);
      // From here on, binding classes are named by full package instead of through the imports;
      // the result is the same.
      case LAYOUT_ADDSLEEPJOURNALFRAGMENT:
        if ("layout/add_sleep_journal_fragment_0".equals(tag)) {
          return new com.brileren.hbi.databinding.AddSleepJournalFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_sleep_journal_fragment is invalid. Received: " + tag);
      case LAYOUT_JOURNALINGCONTROLBUTTONSLAYOUT:
        if ("layout/journaling_control_buttons_layout_0".equals(tag)) {
          return new com.brileren.hbi.databinding.JournalingControlButtonsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for journaling_control_buttons_layout is invalid. Received: " + tag);
      case LAYOUT_JOURNALINGSLEEPINGTIMERLAYOUT:
        if ("layout/journaling_sleeping_timer_layout_0".equals(tag)) {
          return new com.brileren.hbi.databinding.JournalingSleepingTimerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for journaling_sleeping_timer_layout is invalid. Received: " + tag);
      case LAYOUT_JOURNALINGEDITTIMELAYOUT:
        if ("layout/journaling_edit_time_layout_0".equals(tag)) {
          return new com.brileren.hbi.databinding.JournalingEditTimeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for journaling_edit_time_layout is invalid. Received: " + tag);
      case LAYOUT_MANUALLYTIMERBUTTONCOMPONENT:
        if ("layout/manually_timer_button_component_0".equals(tag)) {
          return new com.brileren.hbi.databinding.ManuallyTimerButtonComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for manually_timer_button_component is invalid. Received: " + tag);
      case LAYOUT_FEEDINGJOURNALNURSINGADDFRAGMENT:
        if ("layout/feeding_journal_nursing_add_fragment_0".equals(tag)) {
          return new com.brileren.hbi.databinding.FeedingJournalNursingAddFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feeding_journal_nursing_add_fragment is invalid. Received: " + tag);
      case LAYOUT_JOURNALINGFILTERTABSLAYOUT:
        if ("layout/journaling_filter_tabs_layout_0".equals(tag)) {
          return new com.brileren.hbi.databinding.JournalingFilterTabsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for journaling_filter_tabs_layout is invalid. Received: " + tag);
      case LAYOUT_JOURNALINGFILTERTABITEM:
        if ("layout/journaling_filter_tab_item_0".equals(tag)) {
          return new com.brileren.hbi.databinding.JournalingFilterTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for journaling_filter_tab_item is invalid. Received: " + tag);
      // Reached by unknown layout ids (key 0) and by daily_overview_view_group_layout, whose key
      // has no case in this switch. Both return null here, so binding that layout needs the View[]
      // overload.
      default:
        return null;
    }
  }

  /**
   * Binds a layout whose content is several root views. Only daily_overview_view_group_layout is
   * handled; every other layout id returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any tag is read, which guarantees that views[0]
    // below exists.
    if (views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and the remaining views go to the binding unchecked.
    // There is no null-tag check as in the single-view overload: a null tag fails equals and
    // reaches the IllegalArgumentException, ending in "Received: null".
    Object tag = views[0].getTag();
    switch (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)) {
      case LAYOUT_DAILYOVERVIEWVIEWGROUPLAYOUT:
        if ("layout/daily_overview_view_group_layout_0".equals(tag)) {
          return new DailyOverviewViewGroupLayoutBindingImpl(component, views);
        }
        throw new IllegalArgumentException("The tag for daily_overview_view_group_layout is invalid. Received: " + tag);
    }
    // Every layout without a case ends here, including an unknown id that the lookup turned into
    // 0.
    return null;
  }

  /**
   * Looks up a root-view tag in TAG_TO_LAYOUT. For example, "layout/sleep_session_layout_0" gives
   * R.layout.sleep_session_layout. A null or unregistered tag gives 0, which is never a valid
   * resource id, so callers can test for 0.
   */
  @Override
  public int getLayoutId(String tag) {
    Integer id = tag == null ? null : TAG_TO_LAYOUT.get(tag);
    // The Integer is unboxed only after the null test, so an unknown tag returns 0 instead of
    // throwing NullPointerException.
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
