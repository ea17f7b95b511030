/*
 * Composable restart lambda, called with a Composer and an Integer, that re-invokes one of three
 * composables chosen by kind. Kind 0 calls SettingsScreens.DeferredSection, kind 1 calls
 * StringResources.WeekSettings, and any other value calls StringResources.ChartSection. The seven
 * stored Object fields are cast to whatever the chosen composable expects, so the field names only
 * loosely describe kind 0. Kinds 1 and 2 store unrelated types under the same names. The second
 * constructor always fixes kind 1.
 */
package app.settings2;

import app.settings.SettingsViewModel;

import app.chartdata.ChartData;

import analytics.AnalyticsLogger;

import androidx.navigation.NavController;

import j$.time.DayOfWeek;

import java.util.List;

import java.util.Map;

import java.util.Set;

import app.styles.ChartStyle;

import app.resources.StringResources;

import app.parsing.ParserAdapter;

import app.chart.ChartSeries;

import app.labels.ChartLabels;

import app.formatting.ChartFormatter;

import app.settingsui.SettingsScreens;

import androidx.compose.runtime.Composer;

import b0.b_2;

import dc.f_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class DeferredSectionLambda implements Function2 {
    public final int kind;
    public final Object appState;
    public final Object uiState;
    public final Object settings;
    public final Object onSelect;
    public final Object enabledDays;
    public final Object firstDayOfWeek;
    public final Object onChange;

    /**
     * The int before kind is accepted but not stored. The arguments must hold the types cast in
     * the branch for the chosen kind.
     */
    public DeferredSectionLambda(Object appState, Object uiState, Object settings, Object onSelect, Object enabledDays, Object firstDayOfWeek, Object onChange, int unused, int kind) {
        this.kind = kind;
        this.appState = appState;
        this.uiState = uiState;
        this.settings = settings;

        this.onSelect = onSelect;
        this.enabledDays = enabledDays;
        this.firstDayOfWeek = firstDayOfWeek;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object first, Object retval) {
        Composer composer;

        int changedFlags;
        switch (this.kind) {
            case 0: {
                composer = (Composer) first;
                ((Integer) retval).getClass();

                changedFlags = b_2.C(1);

                // Kind 0 maps the fields in order to NavController, AnalyticsLogger,
                // SettingsViewModel, one Function1 and three Function0 values.
                NavController appState = (NavController) this.appState;
                AnalyticsLogger uiState = (AnalyticsLogger) this.uiState;
                SettingsViewModel settings = (SettingsViewModel) this.settings;

                Function1 onSelect = (Function1) this.onSelect;
                Function0 enabledDays = (Function0) this.enabledDays;
                Function0 firstDayOfWeek = (Function0) this.firstDayOfWeek;
                Function0 onChange = (Function0) this.onChange;

                SettingsScreens.DeferredSection(appState, uiState, settings, onSelect, enabledDays, firstDayOfWeek, onChange, composer, changedFlags);
                return Unit.INSTANCE;
            }

            case 1: {
                composer = (Composer) first;
                ((Integer) retval).getClass();

                changedFlags = b_2.C(7);

                // The call order differs from field order: enabledDays, firstDayOfWeek and
                // onChange come before onSelect, which is passed last.
                Modifier appState = (Modifier) this.appState;
                List uiState = (List) this.uiState;
                Map settings = (Map) this.settings;
                Set enabledDays = (Set) this.enabledDays;
                DayOfWeek firstDayOfWeek = (DayOfWeek) this.firstDayOfWeek;
                f_2 onChange = (f_2) this.onChange;
                Function1 onSelect = (Function1) this.onSelect;

                StringResources.WeekSettings(appState, uiState, settings, enabledDays, firstDayOfWeek, onChange, onSelect, composer, changedFlags);
                return Unit.INSTANCE;
            }

            default: {
                composer = (Composer) first;
                ((Integer) retval).getClass();

                changedFlags = b_2.C(1);

                // In this branch enabledDays holds ChartData and onChange holds ChartFormatter.
                // Reordering the fields breaks these casts.
                ChartSeries appState = (ChartSeries) this.appState;
                Modifier uiState = (Modifier) this.uiState;
                ChartStyle settings = (ChartStyle) this.settings;

                ParserAdapter onSelect = (ParserAdapter) this.onSelect;
                ChartData onChange = (ChartData) this.enabledDays;
                ChartLabels firstDayOfWeek = (ChartLabels) this.firstDayOfWeek;
                ChartFormatter onChange2 = (ChartFormatter) this.onChange;

                StringResources.ChartSection(appState, uiState, settings, onSelect, onChange, firstDayOfWeek, onChange2, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Parameter order follows the WeekSettings call. The trailing int is ignored, like its
     * counterpart in the other constructor.
     */
    public DeferredSectionLambda(Modifier appState, List uiState, Map settings, Set enabledDays, DayOfWeek firstDayOfWeek, f_2 onChange, Function1 onSelect, int unused) {
        this.kind = 1;
        this.appState = appState;
        this.uiState = uiState;
        this.settings = settings;

        this.onSelect = onSelect;
        this.enabledDays = enabledDays;
        this.firstDayOfWeek = firstDayOfWeek;
        this.onChange = onChange;
    }


}
