#!/bin/bash
# Starts the stand-in node as its own process on loopback, then the app under Robolectric
# (co.lorsavo.AppStart): it prints what the home screen shows and writes target/home.png.
set -e
cd "$(dirname "$0")"
mvn -B -ntp -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -cp "target/classes:$(cat target/classpath.txt)" standin.StandInNode &
NODE=$!
trap 'kill $NODE' EXIT
mvn -B -ntp surefire:test -Dtest=AppStart
