/*
 * Holds gradient stops as parallel color and position arrays, either copied from lists or fixed at
 * evenly spaced positions for two or three colors. The same object also computes a view-to-window
 * matrix, and that path uses positions as a scratch matrix buffer and colors as a two-int location
 * buffer. The matrix is built by recursing to the root view first, then applying each view's
 * scroll, offset and own matrix on the way back down.
 */
package app.ui.colors;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import graphics.LongParser;
import graphics.Matrices;

import java.util.ArrayList;

import uiplatform.MatrixOps;
import uiplatform.MatrixToWindowCalculator;

public final class GradientColorStops implements MatrixToWindowCalculator {
    public final int[] colors;
    public final float[] positions;

    /**
     * positionList must have at least as many entries as colorList, because each index i is read
     * from both lists.
     */
    public GradientColorStops(ArrayList<Integer> colorList, ArrayList<Float> positionList) {
        int size = colorList.size();
        int[] colorArray = new int[size];
        this.colors = colorArray;
        float[] positionArray = new float[size];
        this.positions = positionArray;
        for (int i = 0; i < size; i++) {
            colorArray[i] = colorList.get(i).intValue();
            positionArray[i] = positionList.get(i).floatValue();
        }
    }

    /**
     * The two colors are placed at positions 0 and 1.
     */
    public GradientColorStops(int startColor, int endColor) {
        this.colors = new int[]{startColor, endColor};
        this.positions = new float[]{0.0f, 1.0f};
    }

    /**
     * The three colors are placed at positions 0, 0.5 and 1.
     */
    public GradientColorStops(int startColor, int centerColor, int endColor) {
        this.colors = new int[]{startColor, centerColor, endColor};
        this.positions = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Used when only the matrix calculation is needed. The given array becomes the scratch matrix
     * buffer, and the two-int colors array receives the window location.
     */
    public GradientColorStops(float[] positions) {
        this.positions = positions;
        this.colors = new int[2];
    }

    @Override // uiplatform.MatrixToWindowCalculator
    public final void calculateMatrixToWindow(View view, float[] values) {
        Matrices.reset(values);
        mapPointsToRoot(view, values);
    }

    /**
     * Recurses to the outermost View ancestor first, so the root's transform is applied before any
     * child's. Every call overwrites positions, and the root branch overwrites colors.
     */
    public void mapPointsToRoot(View view, float[] values) {
        ViewParent parent = view.getParent();
        float[] scratch = this.positions;
        if (parent instanceof View) {
            mapPointsToRoot((View) parent, values);
            float scrollX = -(float) view.getScrollX();
            float scrollY = -(float) view.getScrollY();
            Matrices.reset(scratch);
            Matrices.translate(scratch, scrollX, scrollY);
            MatrixOps.preTransform(values, scratch);
            float left = view.getLeft();
            float top = view.getTop();
            Matrices.reset(scratch);
            Matrices.translate(scratch, left, top);
            MatrixOps.preTransform(values, scratch);
        } else {
            // The root view's position comes from getLocationInWindow, while every other view uses
            // its left and top inside its parent.
            int[] location = this.colors;
            view.getLocationInWindow(location);
            float scrollX = -(float) view.getScrollX();
            float scrollY = -(float) view.getScrollY();
            Matrices.reset(scratch);
            Matrices.translate(scratch, scrollX, scrollY);
            MatrixOps.preTransform(values, scratch);
            float x = location[0];
            float y = location[1];
            Matrices.reset(scratch);
            Matrices.translate(scratch, x, y);
            MatrixOps.preTransform(values, scratch);
        }
        Matrix matrix = view.getMatrix();
        // The view's own matrix is applied last, and only when it is not the identity.
        if (!matrix.isIdentity()) {
            LongParser.setFrom(matrix, scratch);
            MatrixOps.preTransform(values, scratch);
        }
    }
}
