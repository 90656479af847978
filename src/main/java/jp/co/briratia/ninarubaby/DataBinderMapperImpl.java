/*
 * Maps layout resource ids to view binding objects for nine vaccination layouts, and answers the
 * reverse lookups the data binding library asks for. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout
 * id into a local constant from 1 to 9. getDataBinder switches on that constant, checks the root
 * view's tag against the expected "layout/<name>_0" string and builds the matching binding.
 * getLayoutId goes from tag back to R.layout id, convertBrIdToString turns a BR field number into
 * its name, and collectDependencies returns the base adapters mapper as the one other mapper to
 * consult.
 */
package jp.co.briratia.ninarubaby;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.briratia.ninarubaby.databinding.ActivityVaccinationScheduleBindingImpl;
import jp.co.briratia.ninarubaby.databinding.FragmentVaccinationGuideDialogBindingImpl;
import jp.co.briratia.ninarubaby.databinding.FragmentVaccinationTutorialDialogBindingImpl;
import jp.co.briratia.ninarubaby.databinding.ViewVaccinationArticleItemBindingImpl;
import jp.co.briratia.ninarubaby.databinding.ViewVaccinationArticlesBindingImpl;
import jp.co.briratia.ninarubaby.databinding.ViewVaccinationByMonthOldCellBindingImpl;
import jp.co.briratia.ninarubaby.databinding.ViewVaccinationByMonthOldSectionBindingImpl;
import jp.co.briratia.ninarubaby.databinding.ViewVaccinationByVaccineCellBindingImpl;
import jp.co.briratia.ninarubaby.databinding.ViewVaccinationByVaccineSectionBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * free to mean that the layout is not one of these nine.
   */
  private static final int LAYOUT_ACTIVITYVACCINATIONSCHEDULE = 1;

  private static final int LAYOUT_FRAGMENTVACCINATIONGUIDEDIALOG = 2;

  private static final int LAYOUT_FRAGMENTVACCINATIONTUTORIALDIALOG = 3;

  private static final int LAYOUT_VIEWVACCINATIONARTICLEITEM = 4;

  private static final int LAYOUT_VIEWVACCINATIONARTICLES = 5;

  private static final int LAYOUT_VIEWVACCINATIONBYMONTHOLDCELL = 6;

  private static final int LAYOUT_VIEWVACCINATIONBYMONTHOLDSECTION = 7;

  private static final int LAYOUT_VIEWVACCINATIONBYVACCINECELL = 8;

  private static final int LAYOUT_VIEWVACCINATIONBYVACCINESECTION = 9;

  /**
   * Initial capacity 9, one slot for each layout put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.briratia.ninarubaby.R.layout.activity_vaccination_schedule, LAYOUT_ACTIVITYVACCINATIONSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.briratia.ninarubaby.R.layout.fragment_vaccination_guide_dialog, LAYOUT_FRAGMENTVACCINATIONGUIDEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.briratia.ninarubaby.R.layout.fragment_vaccination_tutorial_dialog, LAYOUT_FRAGMENTVACCINATIONTUTORIALDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.briratia.ninarubaby.R.layout.view_vaccination_article_item, LAYOUT_VIEWVACCINATIONARTICLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.briratia.ninarubaby.R.layout.view_vaccination_articles, LAYOUT_VIEWVACCINATIONARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.briratia.ninarubaby.R.layout.view_vaccination_by_month_old_cell, LAYOUT_VIEWVACCINATIONBYMONTHOLDCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.briratia.ninarubaby.R.layout.view_vaccination_by_month_old_section, LAYOUT_VIEWVACCINATIONBYMONTHOLDSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.briratia.ninarubaby.R.layout.view_vaccination_by_vaccine_cell, LAYOUT_VIEWVACCINATIONBYVACCINECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.co.briratia.ninarubaby.R.layout.view_vaccination_by_vaccine_section, LAYOUT_VIEWVACCINATIONBYVACCINESECTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an R.layout id that was never put above gives 0, the check fails, and the method
    // returns null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id has matched, so a null tag here is thrown as an
      // error rather than returned as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVACCINATIONSCHEDULE: {
          // The tag must name this same layout. Example: a view tagged
          // "layout/view_vaccination_articles_0" passed with the schedule layout id fails this
          // equals and reaches the IllegalArgumentException.
          if ("layout/activity_vaccination_schedule_0".equals(tag)) {
            return new ActivityVaccinationScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vaccination_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVACCINATIONGUIDEDIALOG: {
          if ("layout/fragment_vaccination_guide_dialog_0".equals(tag)) {
            return new FragmentVaccinationGuideDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vaccination_guide_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVACCINATIONTUTORIALDIALOG: {
          if ("layout/fragment_vaccination_tutorial_dialog_0".equals(tag)) {
            return new FragmentVaccinationTutorialDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vaccination_tutorial_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVACCINATIONARTICLEITEM: {
          if ("layout/view_vaccination_article_item_0".equals(tag)) {
            return new ViewVaccinationArticleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vaccination_article_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVACCINATIONARTICLES: {
          if ("layout/view_vaccination_articles_0".equals(tag)) {
            return new ViewVaccinationArticlesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vaccination_articles is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVACCINATIONBYMONTHOLDCELL: {
          if ("layout/view_vaccination_by_month_old_cell_0".equals(tag)) {
            return new ViewVaccinationByMonthOldCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vaccination_by_month_old_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVACCINATIONBYMONTHOLDSECTION: {
          if ("layout/view_vaccination_by_month_old_section_0".equals(tag)) {
            return new ViewVaccinationByMonthOldSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vaccination_by_month_old_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVACCINATIONBYVACCINECELL: {
          if ("layout/view_vaccination_by_vaccine_cell_0".equals(tag)) {
            return new ViewVaccinationByVaccineCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vaccination_by_vaccine_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVACCINATIONBYVACCINESECTION: {
          if ("layout/view_vaccination_by_vaccine_section_0".equals(tag)) {
            return new ViewVaccinationByVaccineSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vaccination_by_vaccine_section is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup, because every case above either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns here before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked. A known layout whose first view carries a tag still
    // ends at the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is queried. An unknown tag also gives 0, through the
    // null check on the map result.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id outside 0 to 5. The names match the BR constants that have the same
    // numbers.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 for the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested so that Java initializes this table only when convertBrIdToString first reads sKeys,
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "article");
      sKeys.put(2, "data");
      sKeys.put(3, "listener");
      sKeys.put(4, "position");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder. Keys are the same tag strings and values are the
   * R.layout ids, so a tag accepted there maps back to the id that selected it. It is filled on
   * first use by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_vaccination_schedule_0", jp.co.briratia.ninarubaby.R.layout.activity_vaccination_schedule);
      sKeys.put("layout/fragment_vaccination_guide_dialog_0", jp.co.briratia.ninarubaby.R.layout.fragment_vaccination_guide_dialog);
      sKeys.put("layout/fragment_vaccination_tutorial_dialog_0", jp.co.briratia.ninarubaby.R.layout.fragment_vaccination_tutorial_dialog);
      sKeys.put("layout/view_vaccination_article_item_0", jp.co.briratia.ninarubaby.R.layout.view_vaccination_article_item);
      sKeys.put("layout/view_vaccination_articles_0", jp.co.briratia.ninarubaby.R.layout.view_vaccination_articles);
      sKeys.put("layout/view_vaccination_by_month_old_cell_0", jp.co.briratia.ninarubaby.R.layout.view_vaccination_by_month_old_cell);
      sKeys.put("layout/view_vaccination_by_month_old_section_0", jp.co.briratia.ninarubaby.R.layout.view_vaccination_by_month_old_section);
      sKeys.put("layout/view_vaccination_by_vaccine_cell_0", jp.co.briratia.ninarubaby.R.layout.view_vaccination_by_vaccine_cell);
      sKeys.put("layout/view_vaccination_by_vaccine_section_0", jp.co.briratia.ninarubaby.R.layout.view_vaccination_by_vaccine_section);
    }
  }
}
