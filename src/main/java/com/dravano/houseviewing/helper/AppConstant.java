/*
 * Holds the app's fixed strings as static fields: a server base address, full endpoint URLs made
 * by appending a path to that base, key names, user-facing messages and token-request parameters.
 * Every URL field is computed once, during class initialization, from BASE_SERVICE_URL. That base
 * comes from the houseviewing.api system property or a default, so the property must be set before
 * this class is first touched. The class has no methods or instance state, and callers read the
 * fields directly.
 */
package com.dravano.houseviewing.helper;

public class AppConstant {

    // The system property houseviewing.api points the app at another server (the stub server in runs and tests).
    public static final String BASE_SERVICE_URL = System.getProperty("houseviewing.api", "https://api.propertyviews.example/");
    /**
     * These hold literal values, so unlike the URL fields they are compile-time constants that
     * Java copies into each class using them; changing one means recompiling those classes too.
     */
    public static final String KEY_AGENT = "KEY_AGENT";
    public static final String KEY_USERTYPE = "KEY_USERTYPE";
    /**
     * These are built from BASE_SERVICE_URL once, when the class initializes, so the base must be
     * set (system property houseviewing.api) before any of them is read.
     */
    public static final String KEY_UPDATE_IMAGE=BASE_SERVICE_URL+"secure/updateProfileImage";
    public static final String KEY_GET_MY_PROFILE=BASE_SERVICE_URL+"secure/getMyProfile";
    public static final String KEY_LANDLORD_CHANGEPASS=BASE_SERVICE_URL+"secure/changePassword";
    /**
     * Login, registration, token refresh and device-token paths lack the secure/ prefix that most
     * other paths here carry.
     */
    public static final String KEY_LOGIN=BASE_SERVICE_URL+"checkLogin";
    public static final String KEY_REFRESH_API = BASE_SERVICE_URL + "refreshToken";
    public static final String KEY_REGISTER=BASE_SERVICE_URL+"checkRegister";
    public static final String KEY_UPDATE_LAND_TOKEN=BASE_SERVICE_URL+"updateDeviceToken";
    public static final String KEY_GET_MY_AGENT_PROFILE=BASE_SERVICE_URL+"secure/getMyAgentProfile";
    public static final String KEY_UPDATE_AGENT_IMAGE=BASE_SERVICE_URL+"secure/updateAgentProfileImage";
    public static final String KEY_UPDATE_AGENT_TOKEN=BASE_SERVICE_URL+"updateDeviceTokenAgent";
    public static final String KEY_GET_MY_AGENT_STATUS=BASE_SERVICE_URL+"secure/getMyAgentActiveStatus";


    /**
     * Neither final nor a URL: it holds only the bare name that also ends KEY_REFRESH_API, and any
     * code may reassign it.
     */
    public static String KEY_REFRESHTOKEN="refreshToken";

    /**
     * Plain key names rather than URLs; Shar_FCM is the only one containing a space.
     */
    public static final String Shar_LandLordId = "LandLordId";
    public static final String Shar_Landlordname = "lordName";
    public static final String Shar_publishKey = "publishKey";
    public static final String Shar_subscribeKey = "subscribeKey";
    public static final String Shar_DeviceId = "deviceId";
    public static final String Shar_FCM = "FCM Token";
    public static final String Shar_LandLordImage = "LandLordImage";
    public static final String Shar_AccessToken = "access_token";
    public static final String Shar_refresh_token = "refresh_token";


    /**
     * Message texts shown to users; being non-final, they can be replaced at runtime, and later
     * readers see the new value.
     */
    public static String NETWORK_ERROR="An Error occurred while contacting the server. Please check your internet connection";
    public static String RECORD_NOT_FOUND="No records found";

    /**
     * The names match the OAuth 2.0 token request parameters client_id and grant_type;
     * CONST_GRANT_TYPE_PASSWORD is the value for the password grant and CONST_CLIENT_ID_NAME the
     * value sent as client_id.
     */
    public static final String CONST_CLIENT_ID_NAME = "landLord";
    public static final String CONST_CLIENT_ID = "client_id";
    public static final String CONST_GRANT_TYPE = "grant_type";
    public static final String CONST_GRANT_TYPE_PASSWORD = "password";


    /**
     * From here on, every URL field except KEY_AGENT_CHANGEPASS is non-final, so code can reassign
     * it at runtime; initial values still come from BASE_SERVICE_URL, and reassigning one field
     * changes only that field.
     */
    public static String KEY_LOGOUT=BASE_SERVICE_URL+"secure/logout";
    public static String KEY_FORGOT_PASSWORD=BASE_SERVICE_URL+"forgetPassword";
    public static String KEY_RESEND_OTP=BASE_SERVICE_URL+"reSendEmailVerificationCode";
    public static String KEY_VERIFY_OTP=BASE_SERVICE_URL+"verifyForgetPasswordOTP";
    public static String KEY_RESET_PASSWORD=BASE_SERVICE_URL+"resetNewPassword";
    public static String KEY_HOUSE_PROFILE=BASE_SERVICE_URL+"secure/getPropertyDetails";
    public static String KEY_GET_AGENT_DETAILS=BASE_SERVICE_URL+"secure/getAgentDetails";
    public static String KEY_PROPERTY_LIST=BASE_SERVICE_URL+"secure/getMyPropertyList";
    public static String KEY_PROPERTY_AGENT_LIST=BASE_SERVICE_URL+"secure/getLandLordPropertyList";
    public static String KEY_UPDATE_PROFILE=BASE_SERVICE_URL+"secure/updateProfile";
    public static String KEY_PRIVACY=BASE_SERVICE_URL+"secure/getPrivacyPolicy";
    public static String KEY_ADD_PROPERTY=BASE_SERVICE_URL+"secure/createProperty";
    public static String KEY_UPDATE_HOUSE_LANDLORD=BASE_SERVICE_URL+"secure/updateProperty";
    public static String KEY_DELETE_PROPERTY=BASE_SERVICE_URL+"secure/deleteProperty";
    public static String KEY_GET_BUSINESSLIST=BASE_SERVICE_URL+"getBusinessList";
    public static String KEY_HELP=BASE_SERVICE_URL+"secure/getHelp";
    public static String KEY_GET_PROPERTY_AGENT_DETAILS=BASE_SERVICE_URL+"secure/getRequestedPropertyDetails";
    public static String KEY_ACCEPT_AGENT=BASE_SERVICE_URL+"secure/acceptAgent";
    public static String KEY_DECLINE_AGENT=BASE_SERVICE_URL+"secure/declineAgent";
    public static String KEY_CANCEL_AGENT=BASE_SERVICE_URL+"secure/cancelConfirmedProperty";
    public static String KEY_RESET_AGENT_PASSWORD=BASE_SERVICE_URL+"agentResetNewPassword";
    public static String KEY_REQUEST_VIEW=BASE_SERVICE_URL+"secure/requestAgent";
    public static String KEY_LANDLORD_HISTORY=BASE_SERVICE_URL+"secure/getLandLordHistory";
    public static String KEY_AGENT_HISTORY=BASE_SERVICE_URL+"secure/getAgentHistory";
    public static String KEY_NOTIFICATIONS=BASE_SERVICE_URL+"secure/getLandLordNotificationList";
    public static String KEY_AGENT_NOTIFICATION=BASE_SERVICE_URL+"secure/getAgentNotificationList";
    public static final String KEY_AGENT_CHANGEPASS=BASE_SERVICE_URL+"secure/agentChangePassword";
    public static String KEY_AGENT_CHAT_LIST=BASE_SERVICE_URL+"secure/getChatAcceptedPropertyList";
    public static String KEY_HOUSE_PROPERTY_COMPLITED=BASE_SERVICE_URL+"secure/propertyCompleted";
    public static String KEY_EXIT_AGENT_EXIT_CHAT=BASE_SERVICE_URL+"secure/exitChatAgent";
    public static String KEY_LANDLORD_CHAT_LIST=BASE_SERVICE_URL+"secure/getChatLandLordPropertyList";
    public static String KEY_EXIT_LANDLORD_CHAT=BASE_SERVICE_URL+"secure/exitChat";
    public static String KEY_AGENT_PROPERTY_QR=BASE_SERVICE_URL+"secure/scanPropertyKeyQRCode";
    public static String KEY_UPDATE_AGENT_PROFILE=BASE_SERVICE_URL+"secure/updateAgentProfile";
    public static String KEY_UPDATE_AGENT_RATING=BASE_SERVICE_URL+"secure/updateAgentRating";
    public static String KEY_HOUSE_AGENT_PROFILE=BASE_SERVICE_URL+"secure/viewPropertyDetails";
    public static String KEY_HOUSE_AGENT_ACCEPTPROPERTY=BASE_SERVICE_URL+"secure/acceptProperty";
    public static String KEY_HOUSE_AGENT_DECLINE=BASE_SERVICE_URL+"secure/declineProperty";
    /**
     * These two and KEY_RESET_AGENT_PASSWORD are the agent counterparts of KEY_FORGOT_PASSWORD,
     * KEY_VERIFY_OTP and KEY_RESET_PASSWORD, and like them sit outside secure/.
     */
    public static String KEY_FORGOT_AGENT_PASSWORD=BASE_SERVICE_URL+"agentForgetPassword";
    public static String KEY_VERIFY_AGENT_OTP=BASE_SERVICE_URL+"agentVerifyForgetPasswordOTP";
    public static String KEY_AGENT_DOCUMENTS=BASE_SERVICE_URL+"secure/uploadAgentDocuments";
    public static String KEY_AGENT_UPLOADED_DOCUMENTS=BASE_SERVICE_URL+"secure/getMyAgentDocuments";
    public static String KEY_SEND_KEY=BASE_SERVICE_URL+"secure/sendKey";
    public static String KEY_AGENT_BANK_DETAILS=BASE_SERVICE_URL+"secure/getAgentBankAccounts";
    public static String KEY_AGENT_SUBMIT_BANK_DETAILS=BASE_SERVICE_URL+"secure/updateAgentBankAccounts";
    public static String KEY_GET_AGENT_PAYMENT_HISTORY=BASE_SERVICE_URL+"secure/getAgentPaymentHistory";
    public static String KEY_LANDLORD_GET_PAYMENT_HISTORY=BASE_SERVICE_URL+"secure/getLandLordPaymentHistory";
    public static String KEY_LANDLORD_SAVE_CARD_DETAILS=BASE_SERVICE_URL+"secure/saveMyCardDetails";
    public static String KEY_LANDLORD_GET_CARD_DETAILS=BASE_SERVICE_URL+"secure/getMyCardDList";
    public static String KEY_AGENT_HELP=BASE_SERVICE_URL+"secure/getAgentPrivacyPolicy";




}
