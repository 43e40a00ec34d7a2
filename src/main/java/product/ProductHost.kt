package product

/** An activity whose product screen has a hidden area that opens the hidden fragment. */
interface ProductHost {
    fun onButtonClick()
}
