package viewmodel

import androidx.databinding.ObservableField

/**
 * The two-way bound form fields of the account screens (login, register, password reset, bind
 * and change phone, settings); each screen's binding uses the fields its layout shows.
 */
class AccountViewModel2 {
    /**
     * Every field starts with get() returning null until the bound view or code sets it, so
     * readers must allow for null.
     */
    val number = ObservableField<String>()
    val phone = ObservableField<String>()
    val code = ObservableField<String>()
    val account = ObservableField<String>()
    val pd = ObservableField<String>()
    val confirm = ObservableField<String>()
    val title = ObservableField<String>()
    val firstInput = ObservableField<String>()
    val secondInput = ObservableField<String>()
    val thirdInput = ObservableField<String>()
    val bookmark = ObservableField<String>()
    val nickname = ObservableField<String>()
}
