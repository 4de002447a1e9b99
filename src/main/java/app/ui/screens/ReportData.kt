/*
 * A data class holding one period's report. It carries headline counts and a mastery rate,
 * per-subject reports and rates, and text lists for progress, concerns and suggestions. It also
 * holds error-type, speed, stubborn-type, frequent-mistake and forgetting-risk breakdowns.
 */
package app.ui.screens

data class ReportData(
    val periodLabel: String,
    val totalErrors: Int,
    val masteredCount: Int,
    val pendingCount: Int,
    val masteryRate: Int,
    val concernCount: Int,
    val subjectReports: List<SubjectReport>,
    val progressItems: List<String>,
    val concernItems: List<String>,
    val suggestions: List<String>,
    val subjectRates: List<SubjectMasteryRate>,
    val errorTypeDist: List<ErrorTypeStat>,
    val speedDist: SpeedDistribution,
    val stubbornTypes: List<TypeSummary>,
    val frequentMistakes: List<FrequentMistake>,
    val forgetRisk: List<ForgetRiskItem>
)
