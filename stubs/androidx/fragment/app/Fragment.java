// Stand-in for androidx.fragment.app.Fragment (AndroidX Fragment): a piece of screen whose view its FragmentManager puts into a container and whose lifecycle follows the host activity's.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Callbacks never get saved state here: savedInstanceState is always null, unlike AndroidX, which
 * restores a recreated fragment's saved state.
 */
public class Fragment implements LifecycleOwner {
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    @Nullable
    FragmentActivity host;
    @Nullable
    FragmentManager manager;
    int containerId;
    @Nullable
    String tag;
    @Nullable
    View view;
    /** The highest state the manager may move this fragment to (a pager keeps pages it does not show at STARTED). */
    Lifecycle.State maxState = Lifecycle.State.RESUMED;

    public Fragment() {
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Nullable
    public Context getContext() {
        return host;
    }

    @NonNull
    public final Context requireContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    @Nullable
    public final FragmentActivity getActivity() {
        return host;
    }

    @NonNull
    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    @Nullable
    public View getView() {
        return view;
    }

    public final boolean isAdded() {
        return host != null;
    }

    /**
     * Overrides that skip super pass silently here; AndroidX throws SuperNotCalledException when
     * onAttach, onCreate, onStart, onResume, onPause, onStop, onDestroyView, onDestroy or onDetach
     * does not call it.
     */
    public void onAttach(@NonNull Context context) {
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    /** Called by the manager when the fragment is added; a fragment removed earlier starts a fresh lifecycle. */
    void attach(@NonNull FragmentManager manager, @NonNull FragmentActivity host, int containerId, @Nullable String tag) {
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycle = new LifecycleRegistry(this);
        }
        this.manager = manager;
        this.host = host;
        this.containerId = containerId;
        this.tag = tag;
    }

    /** Steps through the callbacks one state at a time until the fragment is at target. */
    void moveTo(@NonNull Lifecycle.State target) {
        while (lifecycle.getCurrentState().compareTo(target) < 0) {
            switch (lifecycle.getCurrentState()) {
                case INITIALIZED:
                    onAttach(requireContext());
                    onCreate(null);
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                    performCreateView();
                    break;
                case CREATED:
                    performStart();
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    break;
                case STARTED:
                    onResume();
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    break;
                default:
                    // A destroyed fragment comes back only through a new add.
                    return;
            }
        }
        while (lifecycle.getCurrentState().compareTo(target) > 0) {
            switch (lifecycle.getCurrentState()) {
                case RESUMED:
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    onPause();
                    break;
                case STARTED:
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    performStop();
                    break;
                case CREATED:
                    performDestroyView();
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    onDestroy();
                    onDetach();
                    detach();
                    break;
                default:
                    // Added but never created: nothing ran, so nothing is called back.
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    detach();
                    break;
            }
        }
    }

    private void detach() {
        host = null;
        manager = null;
    }

    void performCreateView() {
        ViewGroup container = null;
        if (containerId != 0) {
            container = requireActivity().findViewById(containerId);
            if (container == null) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId)
                        + " for fragment " + this);
            }
        }
        view = onCreateView(requireActivity().getLayoutInflater(), container, null);
        if (view != null) {
            if (container != null) {
                container.addView(view);
            }
            onViewCreated(view, null);
        }
    }

    void performStart() {
        onStart();
    }

    void performStop() {
        onStop();
    }

    void performDestroyView() {
        onDestroyView();
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            view = null;
        }
    }
}
