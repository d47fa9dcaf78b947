/*
 * Builds a ColorStateList from a <selector> XML resource. Each <item> gives a color, an optional
 * alpha multiplier and an optional target L* lightness, and its remaining attributes become its
 * state spec. inflate() advances the parser to the first start tag and hands it to
 * inflateSelector(), which reads items until the selector closes. An item whose color attribute
 * refers to another color state list recurses through inflate() and takes that list's default
 * color. When a target L* is given, a search over CAM hue, chroma and lightness picks a color with
 * the same hue and that lightness, then the alpha is applied on top.
 */
package app.ui.colors;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import styles.StyleableAttrs;

public abstract class ColorStateListInflater {
    /**
     * Holds one reusable TypedValue per thread, so resolving item colors does not allocate a new
     * TypedValue for every item.
     */
    public static final ThreadLocal threadLocal = new ThreadLocal();

    public static ColorStateList inflate(Resources resources, XmlResourceParser xmlResourceParser, Resources.Theme theme) throws IOException, XmlPullParserException {
        AttributeSet attributeSet = Xml.asAttributeSet(xmlResourceParser);
        int next;
        // Skips text, comments and other events until the first START_TAG or END_DOCUMENT.
        while (true) {
            next = xmlResourceParser.next();
            if (next == XmlPullParser.START_TAG || next == XmlPullParser.END_DOCUMENT) {
                break;
            }
        }
        // An END_DOCUMENT before any start tag, such as in an empty file, ends up here.
        if (next != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        return inflateSelector(resources, xmlResourceParser, attributeSet, theme);
    }

    public static ColorStateList inflateSelector(Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        String name = xmlPullParser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // Only <item> tags at this depth or shallower are read, so elements nested inside an item
        // are ignored. An END_TAG above this depth is the selector's own close and ends the
        // loop.
        int innerDepth = xmlPullParser.getDepth() + 1;
        // The initial capacity is 20 items. The arrays grow below when more are read and are
        // trimmed to the real count at the end.
        int[][] stateSpecs = new int[20][];
        int[] colorList = new int[20];
        int count = 0;
        while (true) {
            int next = xmlPullParser.next();
            if (next == XmlPullParser.END_DOCUMENT) {
                break;
            }
            int depth = xmlPullParser.getDepth();
            if (depth < innerDepth && next == XmlPullParser.END_TAG) {
                break;
            }
            if (next == XmlPullParser.START_TAG && depth <= innerDepth && xmlPullParser.getName().equals("item")) {
                int[] itemAttrs = StyleableAttrs.colorStateListItem;
                // Without a theme, attributes are read unthemed. With one, theme attribute
                // references in the item are resolved through it.
                TypedArray typedArray = theme == null ? resources.obtainAttributes(attributeSet, itemAttrs) : theme.obtainStyledAttributes(attributeSet, itemAttrs, 0, 0);
                // Index 0 is the item's color attribute. The value is -1 when it is not a resource
                // reference, and the color is then read directly.
                int resourceId = typedArray.getResourceId(0, -1);
                int color;
                if (resourceId != -1) {
                    ThreadLocal valueCache = threadLocal;
                    TypedValue typedValue = (TypedValue) valueCache.get();
                    if (typedValue == null) {
                        typedValue = new TypedValue();
                        valueCache.set(typedValue);
                    }
                    // Passing true resolves reference chains, so the type reflects the final
                    // value.
                    resources.getValue(resourceId, typedValue, true);
                    int valueType = typedValue.type;
                    // Not a plain color value: try to inflate the referenced color state list
                    if (valueType < TypedValue.TYPE_FIRST_COLOR_INT || valueType > TypedValue.TYPE_LAST_COLOR_INT) {
                        try {
                            // Recursion returns the default color of the referenced list, which
                            // may itself contain references.
                            color = inflate(resources, resources.getXml(resourceId), theme).getDefaultColor();
                        } catch (Exception e) {
                            // Magenta is the color used when no color can be read.
                            color = typedArray.getColor(0, Color.MAGENTA);
                        }
                    } else {
                        color = typedArray.getColor(0, Color.MAGENTA);
                    }
                } else {
                    color = typedArray.getColor(0, Color.MAGENTA);
                }
                // The alpha comes from index 1 if present, otherwise index 3, otherwise 1.0,
                // meaning unchanged.
                float alpha = typedArray.hasValue(1) ? typedArray.getFloat(1, 1.0f) : typedArray.hasValue(3) ? typedArray.getFloat(3, 1.0f) : 1.0f;
                float targetLStar;
                // On S and later, index 2 is preferred, otherwise index 4 is read. A default of -1
                // means no target L* was given.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && typedArray.hasValue(2)) {
                    targetLStar = typedArray.getFloat(2, -1.0f);
                } else {
                    targetLStar = typedArray.getFloat(4, -1.0f);
                }
                // The TypedArray is recycled before the raw attribute set is scanned, and it is
                // not touched afterwards.
                typedArray.recycle();
                int attributeCount = attributeSet.getAttributeCount();
                int[] states = new int[attributeCount];
                int stateCount = 0;
                for (int index = 0; index < attributeCount; index++) {
                    int attributeNameResource = attributeSet.getAttributeNameResource(index);
                    // Every attribute other than color, alpha and the two ids compared here is
                    // treated as a state. A false value is stored as the negated id, so
                    // state_pressed="false" becomes -state_pressed and matches only when that
                    // state is absent.
                    if (attributeNameResource != android.R.attr.color && attributeNameResource != android.R.attr.alpha && attributeNameResource != 2130968628 && attributeNameResource != 2130969211) {
                        int nextStateCount = stateCount + 1;
                        if (!attributeSet.getAttributeBooleanValue(index, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        states[stateCount] = attributeNameResource;
                        stateCount = nextStateCount;
                    }
                }
                // The array was sized for all attributes, so this cuts it down to the states
                // actually collected.
                int[] stateSet = StateSet.trimStateSet(states, stateCount);
                // A target L* outside 0 to 100, including the -1 default, means no lightness
                // adjustment.
                boolean hasLStar = targetLStar >= 0.0f && targetLStar <= 100.0f;
                if (alpha != 1.0f || hasLStar) {
                    // For example, an opaque color with alpha 0.5 gives 255 * 0.5 + 0.5 = 128.0
                    // here, which truncates to 128 before the call.
                    int alphaComponent = android.support.v4.media.session.b_2.l((int) ((Color.alpha(color) * alpha) + 0.5f), 0, 255);
                    lStarSearch:
                    if (hasLStar) {
                        CamColor camColor = CamColor.fromColor(color);
                        float hue = camColor.hue;
                        float chroma = camColor.chroma;
                        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
                        // Colors with chroma below 1, or targets that round to 0 or 100, skip the
                        // search and take intFromLstar(targetLStar) directly.
                        if (!(chroma < 1.0d) && !(Math.round(targetLStar) <= 0.0d) && !(Math.round(targetLStar) >= 100.0d)) {
                            if (hue < 0.0f) {
                                hue = 0.0f;
                            } else if (hue > 360.0f) {
                                hue = 360.0f;
                            }
                            // Look for a color of the same hue with the requested L*, lowering chroma until one fits
                            float lowChroma = 0.0f;
                            float midChroma = chroma;
                            boolean firstPass = true;
                            CamColor best = null;
                            // The outer loop bisects chroma between lowChroma and the current
                            // upper bound until the gap drops below 0.4.
                            while (Math.abs(lowChroma - chroma) >= 0.4f) {
                                CamColor candidate = null;
                                float bestLStarDiff = 1000.0f;
                                float bestDistance = 1000.0f;
                                float lowJ = 0.0f;
                                float highJ = 100.0f;
                                // The inner loop bisects CAM lightness J from 0 to 100 until the
                                // gap is at most 0.01. Each step converts the JCh color to sRGB
                                // and measures its L*.
                                while (Math.abs(lowJ - highJ) > 0.01f) {
                                    float midJ = ((highJ - lowJ) / 2.0f) + lowJ;
                                    int candidateColor = CamColor.fromJch(midJ, midChroma, hue).viewed(ViewingConditions.DEFAULT);
                                    float red = ColorSupport.linearized(Color.red(candidateColor));
                                    float green = ColorSupport.linearized(Color.green(candidateColor));
                                    float blue = ColorSupport.linearized(Color.blue(candidateColor));
                                    float[] yRow = ColorSupport.SRGB_TO_XYZ[1];
                                    float relativeY = ((blue * yRow[2]) + ((green * yRow[1]) + (red * yRow[0]))) / 100.0f;
                                    // This is the standard CIE L* formula from relative luminance,
                                    // linear below the small threshold and cube-root above it.
                                    float lStar = relativeY <= 0.008856452f ? relativeY * 903.2963f : (((float) Math.cbrt(relativeY)) * 116.0f) - 16.0f;
                                    float lStarDiff = Math.abs(targetLStar - lStar);
                                    // A candidate must lie within 0.2 of the target L*.
                                    if (lStarDiff < 0.2f) {
                                        CamColor found = CamColor.fromColor(candidateColor);
                                        CamColor reference = CamColor.fromJch(found.lightness, found.chroma, hue);
                                        float deltaJ = found.ucsJ - reference.ucsJ;
                                        float deltaA = found.ucsA - reference.ucsA;
                                        float deltaB = found.ucsB - reference.ucsB;
                                        // The candidate is then compared with the same lightness
                                        // and chroma at the exact hue. The UCS distance d becomes
                                        // 1.41 * d^0.63, and the candidate is kept only if that is
                                        // at most 1.
                                        float distance = (float) (Math.pow(Math.sqrt((deltaB * deltaB) + ((deltaA * deltaA) + (deltaJ * deltaJ))), 0.63d) * 1.41d);
                                        if (distance <= 1.0f) {
                                            bestDistance = distance;
                                            bestLStarDiff = lStarDiff;
                                            candidate = found;
                                        }
                                    }
                                    // The bisection stops early only on an exact match of both L*
                                    // and distance.
                                    if (bestLStarDiff == 0.0f && bestDistance == 0.0f) {
                                        break;
                                    }
                                    // Moves the J bound toward the target: the lower bound rises
                                    // when this L* is too dark, otherwise the upper bound falls.
                                    if (lStar < targetLStar) {
                                        lowJ = midJ;
                                    } else {
                                        highJ = midJ;
                                    }
                                }
                                // The first pass uses the original chroma, and a hit there is
                                // taken immediately. Otherwise bisection starts at the midpoint,
                                // for example chroma 40 tries 20 next.
                                if (firstPass) {
                                    if (candidate != null) {
                                        color = candidate.viewed(viewingConditions);
                                        break lStarSearch;
                                    }
                                    midChroma = ((chroma - lowChroma) / 2.0f) + lowChroma;
                                    firstPass = false;
                                } else {
                                    // With no hit the upper chroma bound drops to the midpoint.
                                    // With a hit that candidate is kept and the lower bound rises,
                                    // so with 40 and a hit at 20 the next try is 30.
                                    if (candidate == null) {
                                        chroma = midChroma;
                                    } else {
                                        best = candidate;
                                        lowChroma = midChroma;
                                    }
                                    midChroma = ((chroma - lowChroma) / 2.0f) + lowChroma;
                                }
                            }
                            // If no chroma level produced a candidate, the color falls back to
                            // intFromLstar(targetLStar).
                            if (best == null) {
                                color = ColorSupport.intFromLstar(targetLStar);
                            } else {
                                color = best.viewed(viewingConditions);
                            }
                        } else {
                            color = ColorSupport.intFromLstar(targetLStar);
                        }
                    }
                    // Keeps the red, green and blue of the possibly adjusted color and puts the
                    // computed alpha in the top byte.
                    color = (color & 16777215) | (alphaComponent << 24);
                }
                int newCount = count + 1;
                int length = colorList.length;
                if (newCount > length) {
                    // When full, the arrays grow to 8 if count is at most 4, otherwise to twice
                    // the count. With the initial 20, the first growth happens at count 20 and
                    // gives 40.
                    int[] grownColors = new int[count <= 4 ? 8 : count * 2];
                    System.arraycopy(colorList, 0, grownColors, 0, count);
                    colorList = grownColors;
                }
                colorList[count] = color;
                if (newCount > stateSpecs.length) {
                    Object[] grownSpecs = (Object[]) Array.newInstance(stateSpecs.getClass().getComponentType(), count <= 4 ? 8 : count * 2);
                    System.arraycopy(stateSpecs, 0, grownSpecs, 0, count);
                    stateSpecs = (int[][]) grownSpecs;
                }
                stateSpecs[count] = stateSet;
                count = newCount;
            }
        }
        // Copies exactly count entries, so a selector with no items yields an empty
        // ColorStateList.
        int[] colors = new int[count];
        int[][] specs = new int[count][];
        System.arraycopy(colorList, 0, colors, 0, count);
        System.arraycopy(stateSpecs, 0, specs, 0, count);
        return new ColorStateList(specs, colors);
    }
}
