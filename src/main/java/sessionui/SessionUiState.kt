package sessionui
