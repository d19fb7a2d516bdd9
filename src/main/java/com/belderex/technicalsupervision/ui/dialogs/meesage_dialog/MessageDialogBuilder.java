/*
 * Stores a user id and a user title in a Bundle and attaches it to a new MessageDialog.
 * injectArguments copies both values back into the dialog through its setters. Both keys are
 * required, and injectArguments throws IllegalStateException at the first one it finds missing.
 */
package com.belderex.technicalsupervision.ui.dialogs.meesage_dialog;

import android.os.Bundle;

public final class MessageDialogBuilder {
    private final Bundle mArguments = new Bundle();

    public MessageDialogBuilder(int userId, String userTitle) {
        mArguments.putInt("userId", userId);
        mArguments.putString("userTitle", userTitle);
    }

    public static MessageDialog newMessageDialog(int userId, String userTitle) {
        return new MessageDialogBuilder(userId, userTitle).build();
    }

    public Bundle buildBundle() {
        return new Bundle(mArguments);
    }

    public static final void injectArguments(MessageDialog fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // The title is checked and applied before the id. A Bundle holding only "userTitle" has
        // already called setUserTitle by the time the userId check throws.
        if (!args.containsKey("userTitle")) {
            throw new IllegalStateException("required argument userTitle is not set");
        }
        String userTitle;
        userTitle = args.getString("userTitle");
        fragment.setUserTitle(userTitle);
        if (!args.containsKey("userId")) {
            throw new IllegalStateException("required argument userId is not set");
        }
        int userId;
        userId = args.getInt("userId");
        fragment.setUserId(userId);
    }

    public MessageDialog build() {
        MessageDialog fragment = new MessageDialog();
        fragment.setArguments(mArguments);
        return fragment;
    }
}
