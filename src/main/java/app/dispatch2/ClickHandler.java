/*
 * Click listener that holds six captured values untyped and, on click, casts them for one of two
 * handlers chosen by kind. The clicked view always goes last. Kind 0 forwards to bt0.a, and any
 * other kind forwards to DateOfBirthScreen.onDateConfirmClick. The casts only run at click time,
 * so the caller must build the instance with values that match the branch its kind selects.
 */
package app.dispatch2;

import android.view.View;
import android.widget.NumberPicker;

import yads.as2;
import yads.bt0;
import yads.nr4;
import yads.tt;
import yads.xr0;

public final class ClickHandler implements View.OnClickListener {

    public final Object owner;

    public final Object first;

    public final View view;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final int kind;

    public ClickHandler(
            Object _owner,
            Object _first,
            View _view,
            Object _second,
            Object _third,
            Object _fourth,
            int _kind) {
        this.kind = _kind;
        this.owner = _owner;
        this.first = _first;
        this.view = _view;
        this.second = _second;
        this.third = _third;
        this.fourth = _fourth;
    }

    @Override
    public final void onClick(View p0) {
        // A non-null value of the wrong type for the selected branch fails as a ClassCastException
        // on the first click, not at construction.
        switch (kind) {
            case 0:
                as2 capturedThird = (as2)third;
                nr4 capturedFourth = (nr4)fourth;
                bt0.a(
                        (bt0)owner,
                        (tt)first,
                        view,
                        (xr0)second,
                        capturedThird,
                        capturedFourth,
                        p0);
                break;
            default:
                // In this branch the view field is passed as the middle NumberPicker, so it must
                // hold a NumberPicker. Third must be a String array and fourth the bottom sheet
                // dialog.
                String[] capturedThird2 = (String[])third;
                com.google.android.material.bottomsheet.BottomSheetDialog capturedFourth2 =
                        (com.google.android.material.bottomsheet.BottomSheetDialog)fourth;
                com.norritec.meet.call.people.livechat.createaccont.DateOfBirthScreen.onDateConfirmClick(
                        (com.norritec.meet.call.people.livechat.createaccont.DateOfBirthScreen)owner,
                        (NumberPicker)first,
                        (NumberPicker)view,
                        (NumberPicker)second,
                        capturedThird2,
                        capturedFourth2,
                        p0);
        }
    }
}
