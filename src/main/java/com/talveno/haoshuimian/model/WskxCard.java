/*
 * A card with an id, color name, number and shape name that turns its color name into a color from
 * app resources, and its shape and number into a drawable resource id looked up by name, caching
 * that id after the first successful lookup.
 */
package com.talveno.haoshuimian.model;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.talveno.haoshuimian.R;

public class WskxCard {

    private String cardId;
    private String color;
    private int num;
    private String shape;
    /**
     * Cached drawable id, where 0 means not yet resolved; getIdentifier also returns 0 for an
     * unknown name, so a missing drawable is looked up again on every call.
     */
    private int imageRes = 0;

    public WskxCard() {
    }

    public WskxCard(String cardId, String color, int num, String shape) {
        this.cardId = cardId;
        this.color = color;
        this.num = num;
        this.shape = shape;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Maps the four known color names to color resources and any other name to black; color must
     * not be null, since a switch on a null String throws NullPointerException.
     */
    public int getColorInt(Context context) {
        switch (color) {
            case "red":
                return ContextCompat.getColor(context, R.color.game_card_red);
            case "blue":
                return ContextCompat.getColor(context, R.color.game_card_blue);
            case "yellow":
                return ContextCompat.getColor(context, R.color.game_card_yello);
            case "green":
                return ContextCompat.getColor(context, R.color.game_card_green);
        }
        return Color.BLACK;
    }

    /**
     * Resolves the id by name on the first call and reuses it afterwards, so later setShape or
     * setNum calls do not change the returned id.
     */
    public int getImagePath(Context context) {
        if (imageRes == 0) {
            imageRes = context.getResources().getIdentifier(getDrawableName(), "drawable", context.getPackageName());
        }
        return imageRes;
    }

    /**
     * For shape "star" and num 3 this yields "ic_star_3".
     */
    private String getDrawableName() {
        return "ic_" + getShape() + "_" + getNum();
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    @Override
    public String toString() {
        return "WskxCard{" +
                "cardId='" + cardId + '\'' +
                ", color='" + color + '\'' +
                ", num=" + num +
                ", shape='" + shape + '\'' +
                '}';
    }
}
