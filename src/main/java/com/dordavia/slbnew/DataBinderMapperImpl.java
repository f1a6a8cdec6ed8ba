/*
 * Turns a layout's root view into the matching binding object, and translates between layout tag
 * strings, layout resource ids and binding-variable ids. A layout resource id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 27. The switch in the single-view
 * getDataBinder picks its case by that number, and the root view's tag must then equal the
 * expected "layout/<name>_0" string before the binding is built. getLayoutId runs the other way,
 * from such a tag string back to the resource id, through InnerLayoutIdLookup, while
 * convertBrIdToString turns numeric variable ids into names through InnerBrLookup. All tables are
 * static, filled once in static initialisers and only read afterwards.
 */
package com.dordavia.slbnew;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.dordavia.slbnew.databinding.ActivityCheckTaskBindingImpl;
import com.dordavia.slbnew.databinding.ActivityEditUserInfoBindingImpl;
import com.dordavia.slbnew.databinding.ActivityMainBindingImpl;
import com.dordavia.slbnew.databinding.ActivityMsgBindingImpl;
import com.dordavia.slbnew.databinding.ActivityPublishedTaskBindingImpl;
import com.dordavia.slbnew.databinding.ActivityTestMvpBindingImpl;
import com.dordavia.slbnew.databinding.FragmentH5BaseBindingImpl;
import com.dordavia.slbnew.databinding.FragmentHomeBindingImpl;
import com.dordavia.slbnew.databinding.FragmentHomeResourceBindingImpl;
import com.dordavia.slbnew.databinding.FragmentMeBindingImpl;
import com.dordavia.slbnew.databinding.FragmentMsgBindingImpl;
import com.dordavia.slbnew.databinding.FragmentMsgTypeListBindingImpl;
import com.dordavia.slbnew.databinding.FragmentOrderBindingImpl;
import com.dordavia.slbnew.databinding.FragmentShareResourceBindingImpl;
import com.dordavia.slbnew.databinding.FragmentSquareBindingImpl;
import com.dordavia.slbnew.databinding.FragmentStoreHomeBindingImpl;
import com.dordavia.slbnew.databinding.FragmentTaskBindingImpl;
import com.dordavia.slbnew.databinding.FragmentTaskCheckListBindingImpl;
import com.dordavia.slbnew.databinding.FragmentTaskMyPublishBindingImpl;
import com.dordavia.slbnew.databinding.FragmentTaskTypeListBindingImpl;
import com.dordavia.slbnew.databinding.FragmentTestBindingImpl;
import com.dordavia.slbnew.databinding.ViewItemMsgBindingImpl;
import com.dordavia.slbnew.databinding.ViewItemResourceBindingImpl;
import com.dordavia.slbnew.databinding.ViewItemTaskBindingImpl;
import com.dordavia.slbnew.databinding.ViewItemTaskCheckBindingImpl;
import com.dordavia.slbnew.databinding.ViewItemTaskMyPublishBindingImpl;
import com.dordavia.slbnew.databinding.ViewItemTestdatabindBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method answers one kind of question from the static tables below; the only per-call
 * state is the list built by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 27 with no gaps and no zero, because zero is what
   * SparseIntArray.get returns for a missing key, so a zero must mean "not one of these layouts".
   * Each number is used both as a value in INTERNAL_LAYOUT_ID_LOOKUP and as a case label in
   * getDataBinder, so adding a layout needs a new constant, a new put and a new case, plus a tag
   * entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCHECKTASK = 1;

  private static final int LAYOUT_ACTIVITYEDITUSERINFO = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYMSG = 4;

  private static final int LAYOUT_ACTIVITYPUBLISHEDTASK = 5;

  private static final int LAYOUT_ACTIVITYTESTMVP = 6;

  private static final int LAYOUT_FRAGMENTH5BASE = 7;

  private static final int LAYOUT_FRAGMENTHOME = 8;

  private static final int LAYOUT_FRAGMENTHOMERESOURCE = 9;

  private static final int LAYOUT_FRAGMENTME = 10;

  private static final int LAYOUT_FRAGMENTMSG = 11;

  private static final int LAYOUT_FRAGMENTMSGTYPELIST = 12;

  private static final int LAYOUT_FRAGMENTORDER = 13;

  private static final int LAYOUT_FRAGMENTSHARERESOURCE = 14;

  private static final int LAYOUT_FRAGMENTSQUARE = 15;

  private static final int LAYOUT_FRAGMENTSTOREHOME = 16;

  private static final int LAYOUT_FRAGMENTTASK = 17;

  private static final int LAYOUT_FRAGMENTTASKCHECKLIST = 18;

  private static final int LAYOUT_FRAGMENTTASKMYPUBLISH = 19;

  private static final int LAYOUT_FRAGMENTTASKTYPELIST = 20;

  private static final int LAYOUT_FRAGMENTTEST = 21;

  private static final int LAYOUT_VIEWITEMMSG = 22;

  private static final int LAYOUT_VIEWITEMRESOURCE = 23;

  private static final int LAYOUT_VIEWITEMTASK = 24;

  private static final int LAYOUT_VIEWITEMTASKCHECK = 25;

  private static final int LAYOUT_VIEWITEMTASKMYPUBLISH = 26;

  private static final int LAYOUT_VIEWITEMTESTDATABIND = 27;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; the initial capacity of
   * 27 matches the number of puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // These puts run during class initialisation, before any method here can read the table; each
    // resource id is put once, so no entry overwrites another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_task, LAYOUT_ACTIVITYCHECKTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_info, LAYOUT_ACTIVITYEDITUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg, LAYOUT_ACTIVITYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_published_task, LAYOUT_ACTIVITYPUBLISHEDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_mvp, LAYOUT_ACTIVITYTESTMVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_h5_base, LAYOUT_FRAGMENTH5BASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_resource, LAYOUT_FRAGMENTHOMERESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg, LAYOUT_FRAGMENTMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg_type_list, LAYOUT_FRAGMENTMSGTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_resource, LAYOUT_FRAGMENTSHARERESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_square, LAYOUT_FRAGMENTSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_home, LAYOUT_FRAGMENTSTOREHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_check_list, LAYOUT_FRAGMENTTASKCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_my_publish, LAYOUT_FRAGMENTTASKMYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_type_list, LAYOUT_FRAGMENTTASKTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_msg, LAYOUT_VIEWITEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_resource, LAYOUT_VIEWITEMRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_task, LAYOUT_VIEWITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_task_check, LAYOUT_VIEWITEMTASKCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_task_my_publish, LAYOUT_VIEWITEMTASKMYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_testdatabind, LAYOUT_VIEWITEMTESTDATABIND);
  }

  /**
   * Returns a fresh list on every call, so a caller that changes it can't affect later results.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity one matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The library mapper is named by its full package path because its simple name is the same as
    // this class's.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For an id not in the table, get returns 0, which skips the whole block and falls through to
    // the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be local, so this method makes no demand on
      // the tags of views from other layouts.
      final Object tag = view.getTag();
      // A local layout's root with no tag at all fails here with a RuntimeException, separately
      // from a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: for R.layout.fragment_me the lookup yields 10, case LAYOUT_FRAGMENTME runs, and a
      // root tag of "layout/fragment_me_0" builds FragmentMeBindingImpl, while a tag such as
      // "layout/fragment_me_1" throws IllegalArgumentException naming the layout and the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHECKTASK: {
          // equals is called on the string literal, so a tag object that is not a String simply
          // fails the match and reaches the throw rather than causing a ClassCastException.
          if("layout/activity_check_task_0".equals(tag)) {
            return new ActivityCheckTaskBindingImpl(bindingComponent, view);
          }
          // A known layout id whose view carries some other tag is refused here, so a view
          // inflated from a different layout is never bound with this layout's binding class.
          throw new IllegalArgumentException("The tag for activity_check_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSERINFO: {
          if("layout/activity_edit_user_info_0".equals(tag)) {
            return new ActivityEditUserInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSG: {
          if("layout/activity_msg_0".equals(tag)) {
            return new ActivityMsgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHEDTASK: {
          if("layout/activity_published_task_0".equals(tag)) {
            return new ActivityPublishedTaskBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_published_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTMVP: {
          if("layout/activity_test_mvp_0".equals(tag)) {
            return new ActivityTestMvpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_mvp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTH5BASE: {
          if("layout/fragment_h5_base_0".equals(tag)) {
            return new FragmentH5BaseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_h5_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMERESOURCE: {
          if("layout/fragment_home_resource_0".equals(tag)) {
            return new FragmentHomeResourceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_resource is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSG: {
          if("layout/fragment_msg_0".equals(tag)) {
            return new FragmentMsgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSGTYPELIST: {
          if("layout/fragment_msg_type_list_0".equals(tag)) {
            return new FragmentMsgTypeListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msg_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARERESOURCE: {
          if("layout/fragment_share_resource_0".equals(tag)) {
            return new FragmentShareResourceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_resource is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSQUARE: {
          if("layout/fragment_square_0".equals(tag)) {
            return new FragmentSquareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_square is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREHOME: {
          if("layout/fragment_store_home_0".equals(tag)) {
            return new FragmentStoreHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASK: {
          if("layout/fragment_task_0".equals(tag)) {
            return new FragmentTaskBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKCHECKLIST: {
          if("layout/fragment_task_check_list_0".equals(tag)) {
            return new FragmentTaskCheckListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_check_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKMYPUBLISH: {
          if("layout/fragment_task_my_publish_0".equals(tag)) {
            return new FragmentTaskMyPublishBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_my_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKTYPELIST: {
          if("layout/fragment_task_type_list_0".equals(tag)) {
            return new FragmentTaskTypeListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEST: {
          if("layout/fragment_test_0".equals(tag)) {
            return new FragmentTestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMMSG: {
          if("layout/view_item_msg_0".equals(tag)) {
            return new ViewItemMsgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMRESOURCE: {
          if("layout/view_item_resource_0".equals(tag)) {
            return new ViewItemResourceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_resource is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMTASK: {
          if("layout/view_item_task_0".equals(tag)) {
            return new ViewItemTaskBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_task is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMTASKCHECK: {
          if("layout/view_item_task_check_0".equals(tag)) {
            return new ViewItemTaskCheckBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_task_check is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMTASKMYPUBLISH: {
          if("layout/view_item_task_my_publish_0".equals(tag)) {
            return new ViewItemTaskMyPublishBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_task_my_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMTESTDATABIND: {
          if("layout/view_item_testdatabind_0".equals(tag)) {
            return new ViewItemTestdatabindBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_testdatabind is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the 27 ids: each local number 1 to 27 has a case,
    // and every case either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value as an unknown tag, so callers can't tell the two apart
    // from the result.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys triggers InnerLayoutIdLookup's static initialiser, so that map is
    // built only once a tag lookup is actually made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes a hit; for example "layout/fragment_me_0" gives R.layout.fragment_me, the reverse of
    // the tag check in the single-view getDataBinder, and an unknown tag gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: zero means the layout is not local.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a local layout it must be non-null or a
      // RuntimeException follows.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, so this method never builds a binding
    // from a view array for any of the 27 layouts.
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id without an entry, so 2 gives "obj" while 4 or any
    // negative id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the names for variable ids 0 to 3; the nested class is initialised only on the first
   * call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 matches the four puts, and the ids are consecutive from 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "eventlistener");
      sKeys.put(2, "obj");
      sKeys.put(3, "title");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string instead of resource id; each key
   * equals the literal checked in the matching case of getDataBinder, so renaming a layout means
   * changing both places or getLayoutId and getDataBinder stop agreeing.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry per local layout, 27 in all, and no two entries share a key.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);
    static {
      // Values are full R.layout resource ids, not the local numbers 1 to 27, so getLayoutId
      // returns ids that can be passed straight back to getDataBinder.
      sKeys.put("layout/activity_check_task_0", com.dordavia.slbnew.R.layout.activity_check_task);
      sKeys.put("layout/activity_edit_user_info_0", com.dordavia.slbnew.R.layout.activity_edit_user_info);
      sKeys.put("layout/activity_main_0", com.dordavia.slbnew.R.layout.activity_main);
      sKeys.put("layout/activity_msg_0", com.dordavia.slbnew.R.layout.activity_msg);
      sKeys.put("layout/activity_published_task_0", com.dordavia.slbnew.R.layout.activity_published_task);
      sKeys.put("layout/activity_test_mvp_0", com.dordavia.slbnew.R.layout.activity_test_mvp);
      sKeys.put("layout/fragment_h5_base_0", com.dordavia.slbnew.R.layout.fragment_h5_base);
      sKeys.put("layout/fragment_home_0", com.dordavia.slbnew.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_resource_0", com.dordavia.slbnew.R.layout.fragment_home_resource);
      sKeys.put("layout/fragment_me_0", com.dordavia.slbnew.R.layout.fragment_me);
      sKeys.put("layout/fragment_msg_0", com.dordavia.slbnew.R.layout.fragment_msg);
      sKeys.put("layout/fragment_msg_type_list_0", com.dordavia.slbnew.R.layout.fragment_msg_type_list);
      sKeys.put("layout/fragment_order_0", com.dordavia.slbnew.R.layout.fragment_order);
      sKeys.put("layout/fragment_share_resource_0", com.dordavia.slbnew.R.layout.fragment_share_resource);
      sKeys.put("layout/fragment_square_0", com.dordavia.slbnew.R.layout.fragment_square);
      sKeys.put("layout/fragment_store_home_0", com.dordavia.slbnew.R.layout.fragment_store_home);
      sKeys.put("layout/fragment_task_0", com.dordavia.slbnew.R.layout.fragment_task);
      sKeys.put("layout/fragment_task_check_list_0", com.dordavia.slbnew.R.layout.fragment_task_check_list);
      sKeys.put("layout/fragment_task_my_publish_0", com.dordavia.slbnew.R.layout.fragment_task_my_publish);
      sKeys.put("layout/fragment_task_type_list_0", com.dordavia.slbnew.R.layout.fragment_task_type_list);
      sKeys.put("layout/fragment_test_0", com.dordavia.slbnew.R.layout.fragment_test);
      sKeys.put("layout/view_item_msg_0", com.dordavia.slbnew.R.layout.view_item_msg);
      sKeys.put("layout/view_item_resource_0", com.dordavia.slbnew.R.layout.view_item_resource);
      sKeys.put("layout/view_item_task_0", com.dordavia.slbnew.R.layout.view_item_task);
      sKeys.put("layout/view_item_task_check_0", com.dordavia.slbnew.R.layout.view_item_task_check);
      sKeys.put("layout/view_item_task_my_publish_0", com.dordavia.slbnew.R.layout.view_item_task_my_publish);
      sKeys.put("layout/view_item_testdatabind_0", com.dordavia.slbnew.R.layout.view_item_testdatabind);
    }
  }
}
