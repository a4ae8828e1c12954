/*
 * Feeds an expandable list with report groups as headers and each group's components as rows,
 * binding only a name into one TextView per row. Positions index straight into the caller's list,
 * not a copy, so changes to it appear once the list view is told to refresh.
 */
package com.obtevia.xilnexotm.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.report.ReportGroup;
import com.obtevia.xilnexotm.report.ReportType;

import java.util.List;

  public class ComponentListAdapter extends BaseExpandableListAdapter
  {
    private final List<ReportGroup> groups;
    private final Context context;

    public ComponentListAdapter(Context context, List<ReportGroup> groups)
      {
        this.context=context;
        this.groups=groups;
      }

    @Override
    public ReportType getChild(int i, int i1)
      {
        return getGroup(i).getComponents().get(i1);
      }

    @Override
    public ReportGroup getGroup(int i)
      {
        return groups.get(i);
      }

    @Override
    public long getChildId(int i, int i1)
      {
        // Ids come from each item's ordinal() value; because hasStableIds returns false, these ids
        // are not treated as stable across data changes.
        return getChild(i, i1).ordinal();
      }

    @Override
    public View getChildView(int i, int i1, boolean isLastChild, View view, ViewGroup viewGroup)
      {
        View rowView;
        // A recycled row is reused and only its text replaced; a new row is inflated with no
        // parent, so the layout parameters of the layout's root are not applied.
        if (view == null)
          {
            LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView=inflater.inflate(R.layout.list_item_component, null);
          } else
            rowView=view;
        ((TextView)rowView.findViewById(R.id.vComponentName)).setText(getChild(i, i1).getName());
        return rowView;
      }

    @Override
    public int getChildrenCount(int i)
      {
        return getGroup(i).getComponents().size();
      }

    @Override
    public int getGroupCount()
      {
        return groups.size();
      }

    @Override
    public long getGroupId(int i)
      {
        return getGroup(i).ordinal();
      }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent)
      {
        View rowView;
        // Same recycling as for child rows, using the group layout and its own name view.
        if (view == null)
          {
            LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView=inflater.inflate(R.layout.list_item_component_group, null);
          } else
            rowView=view;
        ((TextView)rowView.findViewById(R.id.vComponentGroupName)).setText(getGroup(groupPosition).getName());
        return rowView;
      }

    @Override
    public boolean hasStableIds()
      {
        return false;
      }

    @Override
    public boolean isChildSelectable(int i, int i1)
      {
        // Returning true lets every child row be clicked.
        return true;
      }
  }
