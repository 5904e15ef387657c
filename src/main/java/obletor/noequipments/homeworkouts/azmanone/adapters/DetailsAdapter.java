/*
 * Binds each DetailList entry of one day, in list order, to an inflated details_item row held in a
 * ViewHolder.
 */
package obletor.noequipments.homeworkouts.azmanone.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import obletor.noequipments.homeworkouts.azmanone.R;
import obletor.noequipments.homeworkouts.azmanone.detailsPogo.DetailList;

import java.util.List;

/**
 * Shows the exercises of one day: name, count and first picture.
 */
public class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.ViewHolder> {

    private List<DetailList> detailList;
    private Context context;

    public DetailsAdapter(List<DetailList> detailList, Context context) {
        this.detailList = detailList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.details_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DetailList detail = detailList.get(position);
        holder.name.setText(detail.getName());
        // A count of 10 shows as "x10", the form DaysPlanTest expects.
        holder.count.setText("x" + detail.getCount());
        // The Image string is looked up by name among the app's drawables at bind time;
        // getIdentifier returns 0 when no drawable has that name.
        holder.image.setImageResource(context.getResources().getIdentifier(detail.getImage(), "drawable", context.getPackageName()));
    }

    @Override
    public int getItemCount() {
        // The count follows the list given to the constructor, which is kept by reference.
        return detailList.size();
    }

    /**
     * Caches the three child views so that binding a recycled row skips findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView count;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            count = itemView.findViewById(R.id.count);
        }
    }
}
