// Stand-in for com.androidnetworking.interfaces.Parser (Fast Android Networking), not served here.
// Only string requests are made, so a factory has nothing to convert yet.
package com.androidnetworking.interfaces

interface Parser {
    abstract class Factory
}
