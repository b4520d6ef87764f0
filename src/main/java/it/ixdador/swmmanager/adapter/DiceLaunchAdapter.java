package it.ixdador.swmmanager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.ixdador.swmmanager.R;
import it.ixdador.swmmanager.data.LaunchInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * DiceLaunchAdapter.java
 * <p>
 * This adapter helps to render an history of past dice launches
 */
public class DiceLaunchAdapter extends RecyclerView.Adapter<DiceLaunchAdapter.DiceLaunchViewHolder> {

    private List<LaunchInfo> diceLaunches = new ArrayList<>();

    /**
     * Dice launch view holder
     * <p>
     * It is responsible for displaying type, date and result of a specific dice launch
     */
    public class DiceLaunchViewHolder extends RecyclerView.ViewHolder {

        private TextView dateTv;
        private TextView diceTypeTv;
        private TextView diceLaunchResultTv;

        public DiceLaunchViewHolder(View itemView) {
            super(itemView);

            this.dateTv = itemView.findViewById(R.id.model_tv_date);
            this.diceTypeTv = itemView.findViewById(R.id.model_tv_dice_type);
            this.diceLaunchResultTv = itemView.findViewById(R.id.model_tv_dice_launch_result);
        }
    }

    /**
     * Adds a dice launch to a list of launches
     *
     * @param diceLaunch dice launch
     */
    public void addDiceLaunch(LaunchInfo diceLaunch) {
        // New launches go to index 0, so the list reads newest first and position 0 is always the
        // latest launch.
        this.diceLaunches.add(0, diceLaunch);
        // Inserting at the head shifts every position, so the whole set is redrawn rather than a
        // single item.
        notifyDataSetChanged();
    }

    /**
     * Clears the history of dice launches
     */
    public void clearDiceLaunches() {
        this.diceLaunches.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DiceLaunchViewHolder holder, int position) {
        // Guards against binding while the history is empty, in which case the holder keeps
        // whatever text it had.
        if (!diceLaunches.isEmpty()) {
            LaunchInfo diceLaunch = diceLaunches.get(position);

            holder.diceTypeTv.setText(diceLaunch.getType());
            // Shown as time first, then date, joined by " - ", for example "18:30 - 12/05".
            String pastDate = diceLaunch.getLaunchTime() + " - " + diceLaunch.getLaunchDate();
            holder.dateTv.setText(pastDate);
            holder.diceLaunchResultTv.setText(String.valueOf(diceLaunch.getLaunchResult()));
        }
    }

    @NonNull
    @Override
    public DiceLaunchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_item_rv_dice_launch, parent, false);
        return new DiceLaunchViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.diceLaunches.size();
    }
}
