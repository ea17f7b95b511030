package app.config

import androidx.lifecycle.ViewModel
import app.remote.RemoteConfigReader
import parsing.ParserAdapter

/** The Remote Config view model of the graph (ServiceProvider2 index 13); no screen reads a value yet. */
class ConfigViewModel(val remoteConfigReader: RemoteConfigReader, val parserAdapter: ParserAdapter) : ViewModel()
