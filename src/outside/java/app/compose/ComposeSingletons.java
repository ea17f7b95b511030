/*
 * Shared ColumnContent values built once in the static initializer: lambdaNegativeOne wraps
 * NoOpContent.INSTANCE and lambdaOne wraps PreviewLambda.PREVIEW_ZERO, each with a fixed integer
 * and false.
 */
package app.compose;

import composable.ColumnContent;

public abstract class ComposeSingletons {

    public static final ColumnContent lambdaNegativeOne;
    public static final ColumnContent lambdaOne;

    static {
        lambdaNegativeOne = new ColumnContent(-1074053499, NoOpContent.INSTANCE, false);
        lambdaOne = new ColumnContent(1024780107, PreviewLambda.PREVIEW_ZERO, false);
        ColumnContent preview1 = new ColumnContent(45544760, PreviewLambda.PREVIEW_ONE, false);
        ColumnContent preview2 = new ColumnContent(366566626, PreviewLambda.PREVIEW_TWO, false);
    }
}
