package app.exercise;

import composables.ColumnContent;

/**
 * Four content instances built once at class load, so every use shares them instead of allocating
 * new lambdas.
 */
public abstract class ComposableSingletons {
    public static final ColumnContent lambdaOne;
    public static final ColumnContent lambdaTwo;
    public static final ColumnContent lambdaThree;
    public static final ColumnContent lambdaFour;

    static {
        lambdaOne = new ColumnContent(337972233, ContentLambda.zeroInstance, false);
        lambdaTwo = new ColumnContent(99039720, ContentLambda.oneInstance, false);
        lambdaThree = new ColumnContent(-10167816, ButtonContentLambda.PRIMARY, false);
        lambdaFour = new ColumnContent(-1762150495, ButtonContentLambda.SECONDARY, false);
    }
}
