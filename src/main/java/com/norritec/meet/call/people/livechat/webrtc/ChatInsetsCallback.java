/*
 * One object serves as both a window-insets listener and a result callback for
 * InCallChatController; each callback forwards straight to a static method on the held controller.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class ChatInsetsCallback implements OnApplyWindowInsetsListener, InCallChatController.ResultCallback {
   public final InCallChatController controller;

   public ChatInsetsCallback(InCallChatController controller) {
      this.controller = controller;
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      return InCallChatController.onApplyInsets(this.controller, view, insets);
   }

   @Override
   public void onResult(boolean success) {
      InCallChatController.onLoadResult(this.controller, success);
   }
}
