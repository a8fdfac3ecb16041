package kg.android.leilekmarket.data

data class AdOwner(
    val id: Int,
    val username: String,
    val email: String,
    val image: String?,
    val full_name: String
){
    /*
    keeps the first three characters before '@' and masks the rest of the local part with '*'
     */
    val maskedEmail: String
        get() = email.replace("(^[^@]{3}|(?!^)\\G)[^@]".toRegex(), "$1*")

}
