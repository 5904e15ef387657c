/*
 * Feeds an ExpandableListView from three structures handed in by the caller and kept by reference.
 * The ordered title list fixes the group order and count, the map from title to child labels fixes
 * the child order and count, and the map from group index to percentages is read by child
 * position. Rows are inflated once and then reused through convertView, and each bind only resets
 * their texts.
 */
package obletor.noequipments.homeworkouts.azmanone.activities.exercisePlans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import obletor.noequipments.homeworkouts.azmanone.R;

import java.util.HashMap;
import java.util.List;

/**
 * Groups are the plan titles; each child row shows its label and that day's stored progress.
 * Labels are keyed by title and progress by group index, as AllExerciseMainActivity builds them.
 */
public class CustomExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Group index i is also the key into the percentage map, so this order must match the order in
     * which that map was filled.
     */
    private List<String> expandableListTitle;
    private HashMap<String, List<String>> expandableListDetail;
    /**
     * For each group, one percentage per child label at the same positions; getChildView reads it
     * by childPosition, so it must be at least as long as the label list.
     */
    private HashMap<Integer, List<Integer>> expandableListDetailPer;

    public CustomExpandableListAdapter(Context context, List<String> expandableListTitle,
                                       HashMap<String, List<String>> expandableListDetail,
                                       HashMap<Integer, List<Integer>> expandableListDetailPer,
                                       HashMap<String, List<String>> expandableListJson) {
        this.context = context;
        this.expandableListTitle = expandableListTitle;
        this.expandableListDetail = expandableListDetail;
        this.expandableListDetailPer = expandableListDetailPer;
    }

    @Override
    public int getGroupCount() {
        return expandableListTitle.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count comes from the labels alone; the percentage list is not consulted.
        return expandableListDetail.get(expandableListTitle.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return expandableListTitle.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they do not stay stable when the data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row already holds the inflated layout, so only its texts are set below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.listTitle)).setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.expandedListItem)).setText((String) getChild(groupPosition, childPosition));
        ((TextView) convertView.findViewById(R.id.percentage)).setText(expandableListDetailPer.get(groupPosition).get(childPosition) + "%");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets taps on day rows reach the list's child click handling.
        return true;
    }
}
