// Stand-in for androidx.fragment.app.DialogFragment (AndroidX Fragment): a fragment whose view sits in a Dialog shown while the fragment is started.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogFragment extends Fragment {
    @Nullable
    private Dialog dialog;
    private boolean cancelable = true;

    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    /**
     * Always commits allowing state loss; DialogFragment.dismiss uses a plain commit, which throws
     * once state is saved, and only dismissAllowingStateLoss does this.
     */
    public void dismiss() {
        if (manager != null) {
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A plain Dialog with no theme; the AndroidX default applies the fragment's getTheme().
        return new Dialog(requireContext());
    }

    @Nullable
    public Dialog getDialog() {
        return dialog;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    /** The view from onCreateView becomes the dialog's content; closing the dialog removes the fragment. */
    @Override
    void performCreateView() {
        Dialog created = onCreateDialog(null);
        dialog = created;
        created.setCancelable(cancelable);
        created.setOnDismissListener(d -> {
            if (dialog == created) {
                dismiss();
            }
        });
        view = onCreateView(created.getLayoutInflater(), null, null);
        if (view != null) {
            created.setContentView(view);
            onViewCreated(view, null);
        }
    }

    @Override
    void performStart() {
        super.performStart();
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    void performStop() {
        super.performStop();
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    void performDestroyView() {
        super.performDestroyView();
        Dialog closing = dialog;
        dialog = null;
        if (closing != null) {
            closing.dismiss();
        }
    }
}
