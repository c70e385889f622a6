package renrano.allvideodownloader.hdvideodownloaderapp.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Numeric PIN keypad (1-9, then an empty cell, 0 and delete) laid out as a three-column grid.
 * Digits are collected in {@link #pin} up to {@link #pinLength}; attached {@link IndicatorDots}
 * follow the entered length and the {@link VideoActionListener} hears every change and the complete
 * PIN.
 */
public class PinLockView extends RecyclerView {
    /** Told about every change of the entered PIN (the keypad code of the tree names it so). */
    public interface VideoActionListener {
        void onComplete(String pin);

        void onEmpty();

        void onPinChange(int pinLength, String intermediatePin);
    }

    private static final int EMPTY_KEY = -1;
    private static final int DELETE_KEY = -2;
    private static final int[] KEYS = {1, 2, 3, 4, 5, 6, 7, 8, 9, EMPTY_KEY, 0, DELETE_KEY};
    private static final int DELETE_POSITION = 11;

    public String pin = "";
    public int pinLength = 4;
    /** While locked, a full PIN is kept and each further digit reports it again. */
    public boolean locked;
    public IndicatorDots dots;
    public VideoActionListener listener;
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

    public void setPinLockListener(VideoActionListener listener) {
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
        dotAdapter.pinLength = 0;
        dotAdapter.notifyItemChanged(DELETE_POSITION);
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
        if (pin.length() == 1) {
            dotAdapter.pinLength = 1;
            dotAdapter.notifyItemChanged(DELETE_POSITION);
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
            if (pin.length() == 0) {
                dotAdapter.pinLength = 0;
                dotAdapter.notifyItemChanged(DELETE_POSITION);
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

    /**
     * The twelve keys of the pad. pinLength is the entered length as the pad last showed it: the
     * delete key shows only while it is above 0. The digit and delete keys click through
     * PinKeypadListener / PinDeleteListener, which reach this view through numberHolder /
     * deleteHolder.
     */
    public final class KeypadAdapter extends RecyclerView.Adapter<KeyHolder> {
        public int pinLength;
        public final PinNumberHolder numberHolder = new PinNumberHolder(PinLockView.this);
        public final PinDeleteHolder deleteHolder = new PinDeleteHolder(PinLockView.this);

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
                view.setText(pinLength > 0 ? "\u232B" : "");
                view.setOnClickListener(new PinDeleteListener(this));
            } else {
                view.setText(String.valueOf(key));
                view.setOnClickListener(new PinKeypadListener(this));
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

    /** Reaches the pad's view from a digit key. */
    public static final class PinNumberHolder {
        public final PinLockView pinLockView;

        public PinNumberHolder(PinLockView pinLockView) {
            this.pinLockView = pinLockView;
        }
    }

    /** Reaches the pad's view from the delete key. */
    public static final class PinDeleteHolder {
        public final PinLockView pinLockView;

        public PinDeleteHolder(PinLockView pinLockView) {
            this.pinLockView = pinLockView;
        }
    }

    /** Click on a digit key: the digit is the key's tag. */
    public static final class PinKeypadListener implements OnClickListener {
        public final KeypadAdapter holder;

        public PinKeypadListener(KeypadAdapter holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            holder.numberHolder.pinLockView.onDigit((Integer) view.getTag());
        }
    }

    /** Click on the delete key. */
    public static final class PinDeleteListener implements OnClickListener {
        public final KeypadAdapter holder;

        public PinDeleteListener(KeypadAdapter holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            holder.deleteHolder.pinLockView.onDelete();
        }
    }
}
