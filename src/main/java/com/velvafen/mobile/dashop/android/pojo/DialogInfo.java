package com.velvafen.mobile.dashop.android.pojo;

/**
 * The server's start-up dialog (getDialogInfo). Nothing is shown when message is empty; menuType 1
 * has a cancel button. action names what the confirm button opens ("PromotionActivity").
 */
public class DialogInfo {
    private String title;
    private String message;
    private int menuType;
    private String menuSure;
    private String menuCancel;
    private String action;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public String getMenuSure() {
        return menuSure;
    }

    public void setMenuSure(String menuSure) {
        this.menuSure = menuSure;
    }

    public String getMenuCancel() {
        return menuCancel;
    }

    public void setMenuCancel(String menuCancel) {
        this.menuCancel = menuCancel;
    }

    /** Never null: a dialog sent without an action gives "", which opens nothing. */
    public String getAction() {
        return action == null ? "" : action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
