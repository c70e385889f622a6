package renrano.allvideodownloader.hdvideodownloaderapp.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Numeric PIN keypad (1-9, then an empty cell, 0 and delete) laid out as a three-column grid.
 * Digits are collected in {@link #pin} up to {@link #pinLength}; attached {@link IndicatorDots}
 * follow the entered length and the {@link PinLockListener} hears every change and the complete
 * PIN.
 */
public class PinLockView extends RecyclerView {
    /** Told about every change of the entered PIN. */
    public interface PinLockListener {
        void onComplete(String pin);

        void onEmpty();

        void onPinChange(int pinLength, String intermediatePin);
    }

    private static final int EMPTY_KEY = -1;
    private static final int DELETE_KEY = -2;
    private static final int[] KEYS = {1, 2, 3, 4, 5, 6, 7, 8, 9, EMPTY_KEY, 0, DELETE_KEY};

    public String pin = "";
    public int pinLength = 4;
    /** While locked, a full PIN is kept and each further digit reports it again. */
    public boolean locked;
    public IndicatorDots dots;
    public PinLockListener listener;
    public final KeypadAdapter dotAdapter = new KeypadAdapter();

    public PinLockView(Context context) {
        this(context, null);
    }

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(dotAdapter);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public int getPinLength() {
        return pinLength;
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        if (dots != null) {
            dots.setPinLength(pinLength);
        }
    }

    public void setPinLockListener(PinLockListener listener) {
        this.listener = listener;
    }

    public void attachIndicatorDots(IndicatorDots dots) {
        this.dots = dots;
        dots.setPinLength(pinLength);
        dots.updateIndicators(pin.length());
    }

    /** Clears the entered PIN and empties the dots. */
    public void resetDisplay() {
        pin = "";
        if (dots != null) {
            dots.updateIndicators(0);
        }
    }

    /** A digit key: appended while the PIN is short, else a new PIN starts (unless locked). */
    public void onDigit(int digit) {
        if (pin.length() >= pinLength) {
            if (locked) {
                if (listener != null) {
                    listener.onComplete(pin);
                }
                return;
            }
            resetDisplay();
        }
        pin = pin + digit;
        if (dots != null) {
            dots.updateIndicators(pin.length());
        }
        if (listener != null) {
            if (pin.length() == pinLength) {
                listener.onComplete(pin);
            } else {
                listener.onPinChange(pin.length(), pin);
            }
        }
    }

    /** The delete key: drops the last digit; an emptied PIN is reported as empty. */
    public void onDelete() {
        if (pin.length() > 0) {
            pin = pin.substring(0, pin.length() - 1);
            if (dots != null) {
                dots.updateIndicators(pin.length());
            }
        }
        if (listener != null) {
            if (pin.length() == 0) {
                listener.onEmpty();
            } else {
                listener.onPinChange(pin.length(), pin);
            }
        }
    }

    /** The twelve keys of the pad. */
    public final class KeypadAdapter extends RecyclerView.Adapter<KeyHolder> {
        @NonNull
        @Override
        public KeyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView key = new TextView(parent.getContext());
            int height = Math.round(64 * parent.getResources().getDisplayMetrics().density);
            key.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            key.setGravity(Gravity.CENTER);
            key.setTextSize(24f);
            return new KeyHolder(key);
        }

        @Override
        public void onBindViewHolder(@NonNull KeyHolder holder, int position) {
            int key = KEYS[position];
            TextView view = (TextView) holder.itemView;
            view.setTag(key);
            if (key == EMPTY_KEY) {
                view.setText("");
                view.setOnClickListener(null);
            } else if (key == DELETE_KEY) {
                view.setText("\u232B");
                view.setOnClickListener(v -> onDelete());
            } else {
                view.setText(String.valueOf(key));
                view.setOnClickListener(v -> onDigit((Integer) v.getTag()));
            }
        }

        @Override
        public int getItemCount() {
            return KEYS.length;
        }
    }

    /** One key of the pad. */
    public static final class KeyHolder extends RecyclerView.ViewHolder {
        public KeyHolder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
