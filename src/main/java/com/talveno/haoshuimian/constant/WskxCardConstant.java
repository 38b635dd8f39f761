/*
 * Builds the full deck as a new list on each call by nesting the color, count and shape loops, so
 * card order follows those three arrays.
 */
package com.talveno.haoshuimian.constant;

import com.talveno.haoshuimian.model.WskxCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片分类游戏的应答卡: 4 种颜色 x 4 种数量 x 4 种形状, 共 64 张。
 * id 为颜色首字母 + 数量 + 形状首字母, 例如 "r1t" 为 1 个红色三角形。
 */
public class WskxCardConstant {
    private static final String[] COLORS = {"red", "green", "yellow", "blue"};
    private static final String[] SHAPES = {"triangle", "star", "cross", "point"};

    public static List<WskxCard> getResponseCards() {
        List<WskxCard> cards = new ArrayList<>();
        for (String color : COLORS) {
            for (int num = 1; num <= 4; num++) {
                for (String shape : SHAPES) {
                    // A card's index is color*16 + (num-1)*4 + shape, so green, 3, cross sits at
                    // index 26 with id g3c.
                    String cardId = color.charAt(0) + "" + num + shape.charAt(0);
                    cards.add(new WskxCard(cardId, color, num, shape));
                }
            }
        }
        return cards;
    }
}
