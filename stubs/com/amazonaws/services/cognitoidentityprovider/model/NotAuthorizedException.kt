/*
 * Stand-in for the AWS SDK's Cognito user-pool error (AWS Cognito can't be had here): the cause that the
 * sign-in stand-in (AWSMobileClient) gives when the user pool refuses a user name or password.
 */
package com.amazonaws.services.cognitoidentityprovider.model

class NotAuthorizedException(val errorMessage: String) : RuntimeException(errorMessage)
