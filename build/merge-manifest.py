#!/usr/bin/env python3
"""Merges the libraries' manifest entries into the app's, as the Android build's manifest merger does: the components
of each AAR's <application> (providers, services, receivers, activities) and its meta-data join the app's
application, with ${applicationId} filled in; a component that two libraries declare takes the meta-data and
intent filters of both; what the app declares itself stays as it is. aapt and Robolectric read the result.
Usage: merge-manifest.py APP_MANIFEST AARS_DIR OUT"""
import os, re, sys
import xml.etree.ElementTree as ET

app_manifest, aars, out = sys.argv[1:4]
A = 'http://schemas.android.com/apk/res/android'
TOOLS = 'http://schemas.android.com/tools'
ET.register_namespace('android', A)
ET.register_namespace('tools', TOOLS)
NAME = f'{{{A}}}name'
COMPONENTS = ('provider', 'service', 'receiver', 'activity', 'meta-data')

tree = ET.parse(app_manifest)
manifest = tree.getroot()
package = manifest.get('package')
application = manifest.find('application')

def full(name, lib_package):
    return lib_package + name if name.startswith('.') else name

def clean(element, lib_package):
    for key in list(element.attrib):
        if key.startswith(f'{{{TOOLS}}}'):
            del element.attrib[key]
        else:
            element.set(key, element.get(key).replace('${applicationId}', package))
    if element.get(NAME) and element.tag in COMPONENTS[:4]:
        element.set(NAME, full(element.get(NAME), lib_package))
    for child in element:
        clean(child, lib_package)

declared = {(c.tag, full(c.get(NAME, ''), package)): c for c in application}
for name in sorted(os.listdir(aars)):
    path = os.path.join(aars, name, 'AndroidManifest.xml')
    if not os.path.isfile(path):
        continue
    lib = ET.parse(path).getroot()
    lib_application = lib.find('application')
    if lib_application is None:
        continue
    for component in lib_application:
        if component.tag not in COMPONENTS or component.get(f'{{{TOOLS}}}node') == 'remove':
            continue
        clean(component, lib.get('package', ''))
        key = (component.tag, component.get(NAME, ''))
        if key not in declared:
            application.append(component)
            declared[key] = component
        else:
            present = {(c.tag, c.get(NAME)) for c in declared[key]}
            for child in component:
                if child.tag == 'intent-filter' or (child.tag, child.get(NAME)) not in present:
                    declared[key].append(child)

ET.indent(tree, space='    ')
tree.write(out, encoding='utf-8', xml_declaration=True)
