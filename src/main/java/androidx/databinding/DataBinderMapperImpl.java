/*
 * Maps each data-binding layout of the app to its generated binding class. At class load the
 * static block fills two tables: resource layout id to a small local id, and root tag to resource
 * layout id. getDataBinder turns the layout id into the local id, checks the view's tag against
 * the tag that layout expects, and builds the matching binding. getLayoutId does the reverse
 * lookup from a tag. Unknown layouts get null or 0 rather than an exception.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.databinding.ActivityKicksDetailBindingImpl;
import com.quamenix.pregnancy.databinding.ActivityKicksInputBindingImpl;
import com.quamenix.pregnancy.databinding.ActivityToolsBindingImpl;
import com.quamenix.pregnancy.databinding.FragmentChildHospitalBagBindingImpl;
import com.quamenix.pregnancy.databinding.FragmentFollowBindingImpl;
import com.quamenix.pregnancy.databinding.FragmentMomHospitalBagBindingImpl;

import java.util.HashMap;

/**
 * The mapper DataBindingUtil creates, as the data binding compiler would write it: it hands out
 * the binding of each data-binding layout, whose root carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this mapper". Each constant must match one switch case below.
   */
  private static final int LAYOUT_ACTIVITYKICKSDETAIL = 1;

  private static final int LAYOUT_ACTIVITYKICKSINPUT = 2;

  private static final int LAYOUT_ACTIVITYTOOLS = 3;

  private static final int LAYOUT_FRAGMENTCHILDHOSPITALBAG = 4;

  private static final int LAYOUT_FRAGMENTFOLLOW = 5;

  private static final int LAYOUT_FRAGMENTMOMHOSPITALBAG = 6;

  /**
   * Resource layout id to local id, read by getDataBinder and sized for the six layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  /**
   * Root tag to resource layout id, read by getLayoutId.
   */
  private static final HashMap<String, Integer> LAYOUT_ID_BY_TAG = new HashMap<String, Integer>(6);

  static {
    put(R.layout.activity_kicks_detail, LAYOUT_ACTIVITYKICKSDETAIL, "layout/activity_kicks_detail_0");
    put(R.layout.activity_kicks_input, LAYOUT_ACTIVITYKICKSINPUT, "layout/activity_kicks_input_0");
    put(R.layout.activity_tools, LAYOUT_ACTIVITYTOOLS, "layout/activity_tools_0");
    put(R.layout.fragment_child_hospital_bag, LAYOUT_FRAGMENTCHILDHOSPITALBAG, "layout/fragment_child_hospital_bag_0");
    put(R.layout.fragment_follow, LAYOUT_FRAGMENTFOLLOW, "layout/fragment_follow_0");
    put(R.layout.fragment_mom_hospital_bag, LAYOUT_FRAGMENTMOMHOSPITALBAG, "layout/fragment_mom_hospital_bag_0");
  }

  /**
   * Fills both tables in one call, so each layout is found alike by id and by tag. Adding a layout
   * takes one call here plus a constant and a switch case.
   */
  private static void put(int layoutId, int localizedLayoutId, String tag) {
    INTERNAL_LAYOUT_ID_LOOKUP.put(layoutId, localizedLayoutId);
    LAYOUT_ID_BY_TAG.put(tag, layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout missing from the table yields 0, which fails the check below and ends at return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only way to check which layout the root came from, so a root without one is
      // rejected.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYKICKSDETAIL: {
          // A known layout id whose root carries a different tag is rejected rather than bound
          // with this class.
          if ("layout/activity_kicks_detail_0".equals(tag)) {
            return new ActivityKicksDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kicks_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKICKSINPUT: {
          if ("layout/activity_kicks_input_0".equals(tag)) {
            return new ActivityKicksInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kicks_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOLS: {
          if ("layout/activity_tools_0".equals(tag)) {
            return new ActivityToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHILDHOSPITALBAG: {
          if ("layout/fragment_child_hospital_bag_0".equals(tag)) {
            return new FragmentChildHospitalBagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_child_hospital_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOW: {
          if ("layout/fragment_follow_0".equals(tag)) {
            return new FragmentFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOMHOSPITALBAG: {
          if ("layout/fragment_mom_hospital_bag_0".equals(tag)) {
            return new FragmentMomHospitalBagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mom_hospital_bag is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the layout.
    return null;
  }

  /**
   * No layout here is a merge layout, so none binds several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated like an unknown one.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LAYOUT_ID_BY_TAG.get(tag);
    // Missing tags map to 0, the same "unknown" value the id table uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * BR holds only _all (0).
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
