/*
 * Pins NumberToCN.number2CNMontrayUnit, which writes an amount in capital Chinese numerals with
 * yuan, jiao and fen. The first test covers fractions, rounding, zero and the minus sign; the
 * second covers the single 零 written for runs of zeros inside the whole part.
 */
package cn.com.norronix.gjj.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class NumberToCNTest {

    @Test
    public void yuanJiaoAndFen() {
        assertEquals("壹仟贰佰叁拾肆元伍角", NumberToCN.number2CNMontrayUnit(1234.5));
        assertEquals("壹仟贰佰叁拾肆元零伍分", NumberToCN.number2CNMontrayUnit(1234.05));
        assertEquals("伍角陆分", NumberToCN.number2CNMontrayUnit(0.56));
        // 0.999 rounds up to one whole yuan instead of being cut off at 99 fen.
        assertEquals("壹元整", NumberToCN.number2CNMontrayUnit(0.999));
        assertEquals("零元整", NumberToCN.number2CNMontrayUnit(0));
        assertEquals("负壹拾贰元叁角", NumberToCN.number2CNMontrayUnit(-12.3));
    }

    @Test
    public void zerosInsideTheWholePart() {
        assertEquals("叁拾万元整", NumberToCN.number2CNMontrayUnit(300000));
        assertEquals("壹拾万零壹元整", NumberToCN.number2CNMontrayUnit(100001));
        assertEquals("壹万零壹拾元整", NumberToCN.number2CNMontrayUnit(10010));
        assertEquals("壹仟零伍元整", NumberToCN.number2CNMontrayUnit(1005));
        assertEquals("壹亿零壹万元整", NumberToCN.number2CNMontrayUnit(100010000));
        assertEquals("壹亿贰仟万元整", NumberToCN.number2CNMontrayUnit(120000000));
        assertEquals("贰拾亿零叁佰元整", NumberToCN.number2CNMontrayUnit(2000000300L));
    }
}
