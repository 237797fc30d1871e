/*
 * Holds the chosen day number, the displayed year and the selected calendar as LiveData, and
 * tracks the in-app purchase that removes ads. setDate, setYear and setCalendar save the old
 * values in previousJulianDay and previousYear before overwriting them, so observers can animate
 * from old to new. startBillingConnection must run before any other billing method: it builds the
 * client, queries owned purchases and reports whether ads are removed. Product details are fetched
 * only when that purchase is not owned. Later purchase updates arrive through
 * purchasesUpdatedListener and go to acknowledgement.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.CalendarConfig
import app.calendar.CalendarDate
import app.calendar.DateConverter
import app.country.Country
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CalendarViewModel(date: Long, calendar: CalendarConfig) : ViewModel() {

    private val julianDayLiveData = MutableLiveData<Long>()
    private val yearLiveData = MutableLiveData<Int>()
    private val calendarLiveData = MutableLiveData<CalendarConfig>()
    private val productDetailsLiveData = MutableLiveData<List<ProductDetails>>()
    private val adRemovedLiveData = MutableLiveData<Boolean>()

    val julianDayLive: LiveData<Long> = julianDayLiveData
    val yearLive: LiveData<Int> = yearLiveData
    val calendarLive: LiveData<CalendarConfig> = calendarLiveData
    val productDetailsLive: LiveData<List<ProductDetails>> = productDetailsLiveData
    val adRemovedLive: LiveData<Boolean> = adRemovedLiveData

    /**
     * Set only by startBillingConnection. queryProductDetails and acknowledgePurchase read it, so
     * they must run after that call.
     */
    lateinit var billingClient: BillingClient
    private val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        onPurchasesUpdated(result, purchases)
    }

    /**
     * Year before the latest change. previousJulianDay does the same for the day. Both stay null
     * until a second value has been set.
     */
    var previousYear: Int? = null
        private set
    var previousJulianDay: Long? = null

    var lastAnimatedCountry: Country? = null

    /**
     * The calendar is set before setDate so the first setDate can derive the year. In the reverse
     * order, yearLive would stay empty.
     */
    init {
        calendarLiveData.value = calendar
        setDate(date)
    }

    /**
     * Acknowledge a purchase so it can be used by the user
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        // Only purchases that are purchased and not yet acknowledged are acknowledged. Pending or
        // already acknowledged purchases leave the ad state unchanged.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                viewModelScope.launch(Dispatchers.IO) {
                    billingClient.acknowledgePurchase(params) { result ->
                        result.responseCode
                        val debugMessage: String = result.debugMessage
                    }
                }
                adRemovedLiveData.value = true
            }
        }
    }

    /**
     * Check product details
     */
    private fun queryProductDetails() {
        // Does nothing when the client is not connected.
        if (billingClient.isReady) {

            val products = listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("com.fenroza.calendarconverter.full.remove_ad")
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )

            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build()

            billingClient.queryProductDetailsAsync(params) { result, list ->
                onProductDetails(result, list)
            }

        }
    }

    /**
     * Product details callback
     */
    private fun onProductDetails(result: BillingResult, list: List<ProductDetails>) {
        // A failed or empty result leaves the earlier product list in place.
        if (result.responseCode == BillingClient.BillingResponseCode.OK &&
            list.isNotEmpty()) {
            productDetailsLiveData.value = list.toList()
        }
    }

    /**
     * Purchase status callback
     */
    private fun onPurchasesUpdated(result: BillingResult, list: MutableList<Purchase>?) {
        // A failed update or a null list is ignored. Each purchase goes to acknowledgePurchase,
        // which filters by state.
        if (result.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            for (purchase in list) {
                acknowledgePurchase(purchase)
            }
        }
    }

    fun setDate(julianDay: Long) {
        // The old value is read before the new one is written, so previousJulianDay is null only
        // after the first call.
        this.previousJulianDay = julianDayLiveData.value
        julianDayLiveData.value = julianDay
        // The year is derived from the day in the selected calendar. With no calendar set, the
        // year and previousYear stay as they were.
        calendarLiveData.value?.let { calendar ->
            previousYear = yearLiveData.value
            yearLiveData.value = calendar.fromJulianDay(julianDay)
                .year
        }
    }

    fun setYear(year: Int) {
        this.previousYear = yearLiveData.value
        yearLiveData.value = year
    }

    /**
     * Start connecting to Google Play billing and restore the purchase state
     */
    fun startBillingConnection(context: Context) {
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(purchasesUpdatedListener)
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // On a failed setup, ads are reported as not removed and no purchases are queried.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {

                    val params = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()

                    billingClient.queryPurchasesAsync(params) { queryResult, purchaseList ->
                        onPurchasesQueried(queryResult, purchaseList)
                    }

                } else {
                    adRemovedLiveData.postValue(false)
                }
            }

            override fun onBillingServiceDisconnected() {
                adRemovedLiveData.postValue(false)
            }

            // When an owned remove-ad purchase is found, reports ads as removed and stops.
            // Otherwise reports them as not removed and queries product details so the purchase
            // can be offered.
            private fun onPurchasesQueried(result: BillingResult, purchaseList: List<Purchase>) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    val purchase = purchaseList.firstOrNull {
                        it.products.contains("com.fenroza.calendarconverter.full.remove_ad")
                    }
                    if (purchase != null &&
                            purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        adRemovedLiveData.value = true
                        return
                    }
                }
                adRemovedLiveData.value = false
                queryProductDetails()
            }
        })
    }

    /**
     * Sets the current day again. This makes previousJulianDay equal to the current day and
     * recomputes the year in the selected calendar.
     */
    fun refresh() {
        julianDayLiveData.value?.let {
            setDate(it)
        }
    }


    fun shiftDate(days: Int) {
        julianDayLiveData.value?.let {
            // Clamped to the supported range. For example, shifting by -10 from minSdn + 3 gives
            // minSdn.
            val newSdn = (it + days).coerceAtLeast(CalendarDate.companion.minSdn).coerceAtMost(CalendarDate.companion.maxSdn)
            setDate(newSdn)
        }
    }

    /**
     * Tries to keep the shown year. A date built from the current year and the fixed arguments 6
     * and 1 in the old calendar is converted to the new calendar. If that is out of range, today's
     * year in the new calendar is used instead.
     */
    fun setCalendar(calendar: CalendarConfig) {
        var year: Int? = null
        yearLiveData.value?.let { currentYear ->
            // let's try and keep the year in view when switching between calendars
            // by creating a date in this year
            val today = calendarLiveData.value?.createDate(currentYear, 6, 1)?.sdn
            // make sure that the date we got can be represented on all other calendars
            val todayFromOtherCalendar: CalendarDate? =
                today?.let { sdn -> calendar.fromJulianDay(sdn).takeIf { it.isInRange() } }
            // if this didn't work out, let's choose today
            year = (todayFromOtherCalendar ?: calendar.fromJulianDay(DateConverter.INSTANCE.today().sdn)).year
        }
        // this is the source of truth for the current calendar
        calendarLiveData.value = calendar
        // make sure to update the selected year
        year?.let {
            // setYear saves the old year in previousYear, so a calendar switch can be animated
            // like a year change. When no year was set, only the calendar changes.
            this.setYear(year!!)
        }
    }
}
