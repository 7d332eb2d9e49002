/*
 * Shows a fixed-size icon inside a FrameLayout and forwards taps on the view to an attached
 * NativeAd. Each constructor adds the icon and installs an internal click handler. The public
 * setOnClickListener is overridden to ignore callers, so that handler cannot be replaced. Taps
 * made before setNativeAd is called do nothing.
 */
package com.vallania.sdk.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallania.sdk.ResourceIds;
import com.vallania.sdk.base.common.util.Dips;

/**
 * Creates a new AdChoices View
 */
public class AdChoicesView extends FrameLayout {

	/**
	 * Stays null until setNativeAd is called, and a click while it is null is ignored.
	 */
	private NativeAd nativeAd;

	public AdChoicesView(@NonNull Context context) {
		super(context);
		initView(context);
	}

	public AdChoicesView(@NonNull Context context, @NonNull AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public AdChoicesView(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	public void setNativeAd(NativeAd ad) {
		nativeAd = ad;
	}

	/** 不可设置点击能力，点击由内部处理 */
	@Override
	public void setOnClickListener(@Nullable View.OnClickListener l) {}

	/**
	 * Any exception is swallowed so construction never throws, but a failure can leave the view
	 * without its icon or its click handler.
	 */
	private void initView(Context context) {
		try {
			addChoicesContentView(context);
			// Goes through super because this class's own override discards every listener.
			super.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							performChoiceClick(AdChoicesView.this);
						}
					});
		} catch (Exception ignored) {}
	}

	private void addChoicesContentView(Context context) {
		try {
			ImageView choicesImageView = new ImageView(context);
			// The icon is always 56 by 10 dp converted to pixels, whatever size the frame is
			// given.
			LayoutParams lp = new LayoutParams(Dips.dpToPx(56), Dips.dpToPx(10));
			choicesImageView.setLayoutParams(lp);
			addView(choicesImageView);
			choicesImageView.setImageResource(ResourceIds.mipmap.vallania_ad_icon);
		} catch (Exception ignored) {}
	}

	public static void performChoiceClick(com.vallania.sdk.ads.nativead.AdChoicesView adChoicesView) {
		adChoicesView.handleAdChoiceClick();
	}

	/**
	 * Exceptions thrown by the ad's handler are swallowed.
	 */
	private void handleAdChoiceClick() {
		try {
			if (nativeAd != null) {
				nativeAd.handleAdChoiceClick();
			}
		} catch (Exception ignored) {}
	}
}
