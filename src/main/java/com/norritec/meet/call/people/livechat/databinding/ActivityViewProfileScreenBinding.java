/*
 * Gives typed field access to the views of the activity_view_profile_screen layout, so callers do
 * not look each one up by id. Either inflate method builds the view tree from that layout and
 * passes its root to bind. bind looks up twenty-four views under that root, one id after another,
 * and hands them with the root to the private constructor. The fields are final and are fixed once
 * the object is built, and getRoot returns the same root that bind received. If any of the ids is
 * absent, bind throws instead of returning a partly filled object.
 */
package com.norritec.meet.call.people.livechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norritec.meet.call.people.livechat.R;
import com.smarteist.autoimageslider.SliderView;

/**
 * The constructor is private, so instances come only from bind, and by then every view field has
 * already passed its null check.
 */
public final class ActivityViewProfileScreenBinding implements ViewBinding {
    /**
     * Top view of the layout; bind casts it to RelativeLayout and getRoot returns it unchanged.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound to R.id.abc and typed as LinearLayout. The view with that id must be a LinearLayout or
     * a subclass, otherwise the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout abc;

    @NonNull
    public final TextView aboutDescription;

    @NonNull
    public final RelativeLayout aboutLayout;

    @NonNull
    public final TextView age;

    @NonNull
    public final ImageView blockProfile;

    /**
     * Typed as a LottieAnimationView rather than a plain button, so the Lottie animation methods
     * can be called on this field directly.
     */
    @NonNull
    public final LottieAnimationView callButton;

    @NonNull
    public final TextView country;

    /**
     * Found under R.id.image_slider; the field name differs from the id, which matters when
     * matching it to the layout file.
     */
    @NonNull
    public final SliderView imageSlider;

    /**
     * interest1 to interest5 are five separate TextViews, each bound to its own id. The binding
     * keeps no list or count of them, so adding a sixth means a new field, parameter and lookup.
     */
    @NonNull
    public final TextView interest1;

    @NonNull
    public final TextView interest2;

    @NonNull
    public final TextView interest3;

    @NonNull
    public final TextView interest4;

    @NonNull
    public final TextView interest5;

    @NonNull
    public final RelativeLayout interestLayout;

    @NonNull
    public final RelativeLayout lookingForLayout;

    @NonNull
    public final TextView lookingForText;

    @NonNull
    public final TextView name;

    /**
     * Found under R.id.name_layout. That same id constant is used by the vipdialog layout for a
     * LinearLayout, and each binding only searches inside its own root.
     */
    @NonNull
    public final RelativeLayout nameLayout;

    @NonNull
    public final ImageView profileBackButton;

    @NonNull
    public final ImageView reportProfile;

    /**
     * Like every field here, it may sit at any depth under the root, because the lookup searches
     * the root's descendants and not only its direct children.
     */
    @NonNull
    public final ScrollView scrollviewL;

    @NonNull
    public final RelativeLayout shareLayout;

    @NonNull
    public final ImageView shareProfile;

    @NonNull
    public final RelativeLayout sliderLayout;

    /**
     * Assigns each argument as given, with no checks of its own; bind is the only caller and has
     * already rejected a null for every view.
     */
    private ActivityViewProfileScreenBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout abc,
            @NonNull TextView aboutDescription, @NonNull RelativeLayout aboutLayout, @NonNull TextView age,
            @NonNull ImageView blockProfile, @NonNull LottieAnimationView callButton, @NonNull TextView country,
            @NonNull SliderView imageSlider, @NonNull TextView interest1, @NonNull TextView interest2,
            @NonNull TextView interest3, @NonNull TextView interest4, @NonNull TextView interest5,
            @NonNull RelativeLayout interestLayout, @NonNull RelativeLayout lookingForLayout,
            @NonNull TextView lookingForText, @NonNull TextView name, @NonNull RelativeLayout nameLayout,
            @NonNull ImageView profileBackButton, @NonNull ImageView reportProfile, @NonNull ScrollView scrollviewL,
            @NonNull RelativeLayout shareLayout, @NonNull ImageView shareProfile,
            @NonNull RelativeLayout sliderLayout) {
        this.rootView = rootView;
        this.abc = abc;
        this.aboutDescription = aboutDescription;
        this.aboutLayout = aboutLayout;
        this.age = age;
        this.blockProfile = blockProfile;
        this.callButton = callButton;
        this.country = country;
        this.imageSlider = imageSlider;
        this.interest1 = interest1;
        this.interest2 = interest2;
        this.interest3 = interest3;
        this.interest4 = interest4;
        this.interest5 = interest5;
        this.interestLayout = interestLayout;
        this.lookingForLayout = lookingForLayout;
        this.lookingForText = lookingForText;
        this.name = name;
        this.nameLayout = nameLayout;
        this.profileBackButton = profileBackButton;
        this.reportProfile = reportProfile;
        this.scrollviewL = scrollviewL;
        this.shareLayout = shareLayout;
        this.shareProfile = shareProfile;
        this.sliderLayout = sliderLayout;
    }

    /**
     * Narrows ViewBinding's return type to RelativeLayout, so callers get the layout's top view
     * without a cast, for example to pass to setContentView.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no container. The inflater then has no parent to build layout params for the
     * root from, so the root's layout_ attributes are not turned into params.
     */
    @NonNull
    public static ActivityViewProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent is passed to the inflater only so that the root gets layout params made for
     * that container. attachToParent set to true needs a non-null parent, because parent.addView
     * is then called on it.
     */
    @NonNull
    public static ActivityViewProfileScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than parent, and bind needs that root to find the child views.
        View root = inflater.inflate(R.layout.activity_view_profile_screen, parent, false);
        if (attachToParent) {
            // Attaching happens here, after inflation, so the view added to parent is the same one
            // that bind receives.
            parent.addView(root);
        }
        // When attachToParent is true, the root is already inside parent by this point, even if
        // bind then throws.
        return bind(root);
    }

    /**
     * Also works on a tree that was inflated elsewhere, as long as all twenty-four ids exist under
     * a RelativeLayout root.
     */
    @NonNull
    public static ActivityViewProfileScreenBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // The checks run in a fixed order and stop at the first absent id. If both R.id.age and
        // R.id.country were missing, the message would name age, because its check comes earlier.
        missingId: {
            id = R.id.abc;
            LinearLayout abc = ViewBindings.findChildViewById(rootView, id);
            if (abc == null) {
                break missingId;
            }

            id = R.id.aboutDescription;
            TextView aboutDescription = ViewBindings.findChildViewById(rootView, id);
            if (aboutDescription == null) {
                break missingId;
            }

            id = R.id.aboutLayout;
            RelativeLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
            if (aboutLayout == null) {
                break missingId;
            }

            id = R.id.age;
            TextView age = ViewBindings.findChildViewById(rootView, id);
            if (age == null) {
                break missingId;
            }

            id = R.id.blockProfile;
            ImageView blockProfile = ViewBindings.findChildViewById(rootView, id);
            if (blockProfile == null) {
                break missingId;
            }

            id = R.id.callButton;
            LottieAnimationView callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }

            id = R.id.country;
            TextView country = ViewBindings.findChildViewById(rootView, id);
            if (country == null) {
                break missingId;
            }

            // The id here is image_slider, with an underscore, unlike most of the ids in this
            // layout.
            id = R.id.image_slider;
            SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
            if (imageSlider == null) {
                break missingId;
            }

            id = R.id.interest1;
            TextView interest1 = ViewBindings.findChildViewById(rootView, id);
            if (interest1 == null) {
                break missingId;
            }

            id = R.id.interest2;
            TextView interest2 = ViewBindings.findChildViewById(rootView, id);
            if (interest2 == null) {
                break missingId;
            }

            id = R.id.interest3;
            TextView interest3 = ViewBindings.findChildViewById(rootView, id);
            if (interest3 == null) {
                break missingId;
            }

            id = R.id.interest4;
            TextView interest4 = ViewBindings.findChildViewById(rootView, id);
            if (interest4 == null) {
                break missingId;
            }

            id = R.id.interest5;
            TextView interest5 = ViewBindings.findChildViewById(rootView, id);
            if (interest5 == null) {
                break missingId;
            }

            id = R.id.interestLayout;
            RelativeLayout interestLayout = ViewBindings.findChildViewById(rootView, id);
            if (interestLayout == null) {
                break missingId;
            }

            id = R.id.lookingForLayout;
            RelativeLayout lookingForLayout = ViewBindings.findChildViewById(rootView, id);
            if (lookingForLayout == null) {
                break missingId;
            }

            id = R.id.lookingForText;
            TextView lookingForText = ViewBindings.findChildViewById(rootView, id);
            if (lookingForText == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.name_layout;
            RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.profileBackButton;
            ImageView profileBackButton = ViewBindings.findChildViewById(rootView, id);
            if (profileBackButton == null) {
                break missingId;
            }

            id = R.id.reportProfile;
            ImageView reportProfile = ViewBindings.findChildViewById(rootView, id);
            if (reportProfile == null) {
                break missingId;
            }

            id = R.id.scrollviewL;
            ScrollView scrollviewL = ViewBindings.findChildViewById(rootView, id);
            if (scrollviewL == null) {
                break missingId;
            }

            id = R.id.shareLayout;
            RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.shareProfile;
            ImageView shareProfile = ViewBindings.findChildViewById(rootView, id);
            if (shareProfile == null) {
                break missingId;
            }

            id = R.id.sliderLayout;
            RelativeLayout sliderLayout = ViewBindings.findChildViewById(rootView, id);
            if (sliderLayout == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups succeeded. The cast of rootView is checked
            // only at this point, so a root that is not a RelativeLayout fails after every child
            // has been found.
            return new ActivityViewProfileScreenBinding((RelativeLayout) rootView, abc, aboutDescription,
                    aboutLayout, age, blockProfile, callButton, country, imageSlider, interest1, interest2, interest3,
                    interest4, interest5, interestLayout, lookingForLayout, lookingForText, name, nameLayout,
                    profileBackButton, reportProfile, scrollviewL, shareLayout, shareProfile, sliderLayout);
        }
        // id still holds the value of the lookup that failed. getResourceName turns it into a name
        // of the form package:id/entry, for example one ending in id/abc if the first check
        // failed, and it throws Resources.NotFoundException for an id with no resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Every absent view gives a NullPointerException, with the full resource name appended to
        // the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
