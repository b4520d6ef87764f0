/*
 * Tab that rolls a twenty-sided die each time its button is pressed. The click builds a LaunchInfo
 * from a label string, the current date and time, and the rolled value. It then hands that object,
 * together with the result TextView, to the host's OnDiceLaunchListener, which decides how to show
 * it.
 */
package it.ixdador.swmmanager.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.ui.TabFragment;

import it.ixdador.swmmanager.R;
import it.ixdador.swmmanager.activities.drawer.DicesActivity;
import it.ixdador.swmmanager.data.LaunchInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class DiceLaunchFragment extends TabFragment {
    /**
     * nextInt(maxValue) yields 0 to maxValue-1, and adding 1 shifts that to 1 to maxValue, so
     * randomRoll(20) gives 1 to 20. maxValue must be at least 1, because nextInt throws
     * IllegalArgumentException otherwise.
     */
    private int randomRoll(int maxValue) {
        Random rand = new Random();
        return rand.nextInt(maxValue - 1 + 1) + 1;
    }

    /**
     * Implemented by the host activity, which receives every roll together with the view where the
     * result is to appear.
     */
    public interface OnDiceLaunchListener {
        void onDiceRolled(LaunchInfo info, TextView resultView);
    }

    private OnDiceLaunchListener onLaunchDiceClickedListener;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The listener is set only when the host is a DicesActivity. Under any other host it stays
        // null and the click handler cannot deliver rolls.
        if(context instanceof DicesActivity) {
            try {
                onLaunchDiceClickedListener = (OnDiceLaunchListener) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString() + " " +
                        "must implement OnHeadlineSelectedListener");
            }
        }
    }

    public DiceLaunchFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_dice_launch, container, false);
        final TextView tvDiceResult = rootView.findViewById(R.id.tv_dice_result);
        Button btnLaunch = rootView.findViewById(R.id.btn_dice_launch);
        btnLaunch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int randomValue = randomRoll(20);

                Calendar dateAndTime = Calendar.getInstance();
                // Both formats use this one Date, so the date and time strings describe the same
                // instant.
                final Date currentTime = dateAndTime.getTime();
                // The month is abbreviated in the device's default locale. The time uses a 24-hour
                // clock.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                String formattedDate = dateFormat.format(currentTime);
                String formattedTime = timeFormat.format(currentTime);
                LaunchInfo launchInfo = new LaunchInfo(getString(R.string.text_d20), formattedDate,
                        formattedTime, randomValue);
                onLaunchDiceClickedListener.onDiceRolled(launchInfo, tvDiceResult);
            }
        });
        return rootView;
    }
}
