/*
 * Inflates the modal in-app message layout and fills it from a ModalMessage: title, body, optional
 * image and one action button, each shown or hidden according to whether its data is present.
 * bindView stores the views it finds in public fields, and the getters return those fields to the
 * MessageBinding side. It also wires the dismiss handler and looks up the button's listener in the
 * map passed in. The config, inflater and message it reads are the ones given to the
 * MessageBinding constructor.
 */
package app.inappmessage.modal;

import shared.MessageBinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import config.LayoutConfig;

import com.google.firebase.inappmessaging.display.internal.layout.FiamRelativeLayout;
import com.google.firebase.inappmessaging.model.MessageType;

import display.DismissClickListener;

import java.util.HashMap;

import model.ImageData;
import model.InAppMessage;
import model.MessageAction;
import model.MessageButton;
import model.MessageText;
import model.ModalMessage;

public final class ModalMessageView extends MessageBinding {
    public FiamRelativeLayout layout;
    public ScrollView scrollView;

    public ViewGroup bodyContainer;
    public Button primaryButton;
    public ImageView imageView;
    public ScrollAdjustListener rootView;
    public TextView bodyView;
    public View dismissView;
    public TextView titleView;

    public ModalMessage modalMessage;

    /**
     * The getters return the views bindView stored; if called before that, they return whatever
     * the fields hold, which is null by default.
     */
    @Override
    public final View getBodyContainer() {
        return this.bodyContainer;
    }

    @Override
    public final ImageView getImageView() {
        return this.imageView;
    }

    @Override
    public final ViewGroup getLayout() {
        return this.layout;
    }

    @Override
    public final ViewTreeObserver.OnGlobalLayoutListener bindView(HashMap linkMap, DismissClickListener clickHandler) {
        // The layout is inflated with no parent, so the root is not attached to any view group
        // here.
        View root = ((LayoutInflater) this.inflater).inflate(R.layout.modal, null);

        final ScrollView scrollView = (ScrollView) root.findViewById(R.id.message_scroll_view);
        this.scrollView = scrollView;
        this.primaryButton = (Button) root.findViewById(R.id.button);
        this.dismissView = root.findViewById(R.id.dismiss_button);
        this.imageView = (ImageView) root.findViewById(R.id.image_view);
        this.bodyView = (TextView) root.findViewById(R.id.message_body);
        this.titleView = (TextView) root.findViewById(R.id.message_title);
        this.layout = (FiamRelativeLayout) root.findViewById(R.id.modal_root);
        this.bodyContainer = (ViewGroup) root.findViewById(R.id.body_scroll);

        // Views are looked up before this type check, so a non-modal message still leaves the
        // fields set and returns without filling any content.
        InAppMessage message = (InAppMessage) this.message;
        if (!message.messageType.equals(MessageType.MODAL)) {
            return this.rootView;
        }

        ModalMessage modal = (ModalMessage) message;
        this.modalMessage = modal;
        ImageData imageData = modal.image;
        // Only visibility is decided here; this method does not load the image itself.
        if (imageData != null && !TextUtils.isEmpty(imageData.imageUrl)) {
            this.imageView.setVisibility(View.VISIBLE);
        } else {
            this.imageView.setVisibility(View.GONE);
        }

        MessageText titlePair = modal.title;
        // With no title object, the title view keeps its inflated state.
        if (titlePair != null) {
            String titleText = titlePair.text;
            if (!TextUtils.isEmpty(titleText)) {
                this.titleView.setVisibility(View.VISIBLE);
                this.titleView.setText(titleText);
            } else {
                this.titleView.setVisibility(View.GONE);
            }
            String titleColor = titlePair.hexColor;
            if (!TextUtils.isEmpty(titleColor)) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // which aborts binding; the body color below behaves the same way.
                this.titleView.setTextColor(Color.parseColor(titleColor));
            }
        }

        MessageText bodyPair = modal.body;
        // The scroll view and the body view are shown or hidden together, depending on whether the
        // body text is non-empty.
        if (bodyPair == null || TextUtils.isEmpty(bodyPair.text)) {
            scrollView.setVisibility(View.GONE);
            this.bodyView.setVisibility(View.GONE);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            this.bodyView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bodyPair.hexColor)) {
                this.bodyView.setTextColor(Color.parseColor(bodyPair.hexColor));
            }
            this.bodyView.setText(bodyPair.text);
        }

        MessageAction action = modal.action;
        if (action != null) {
            MessageButton button = action.button;
            // A button that is present must carry a non-null text object, because its text is read
            // directly.
            if (button != null && !TextUtils.isEmpty(button.text.text)) {
                MessageBinding.setupButton(this.primaryButton, button);
                View btn = this.primaryButton;
                // The listener is looked up using the action object itself as the key; a missing
                // key yields null, and null is then set as the click listener.
                View.OnClickListener listener = (View.OnClickListener) linkMap.get(this.modalMessage.action);

                if (btn != null) {
                    btn.setOnClickListener(listener);
                }
                this.primaryButton.setVisibility(View.VISIBLE);
            } else {
                this.primaryButton.setVisibility(View.GONE);
            }
        } else {
            this.primaryButton.setVisibility(View.GONE);
        }

        // The image size limits come from the layout config whether or not the image is visible.
        ImageView imageView = this.imageView;
        LayoutConfig config = (LayoutConfig) this.config;
        imageView.setMaxHeight(config.maxImageHeight());
        this.imageView.setMaxWidth(config.maxImageWidth());
        // The same handler serves both the dismiss button and the layout's own dismiss listener.
        this.dismissView.setOnClickListener(clickHandler);
        this.layout.setDismissListener(clickHandler);
        MessageBinding.setBackgroundColor(this.bodyContainer, this.modalMessage.backgroundHex);
        return this.rootView;
    }

    @Override
    public final LayoutConfig getConfig() {
        return (LayoutConfig) this.config;
    }

    public ModalMessageView(LayoutConfig config, LayoutInflater inflater, InAppMessage message) {
        super(config, inflater, message);
    }
}
